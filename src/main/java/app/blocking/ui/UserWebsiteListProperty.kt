/*
 * Provides a reusable property reference that reads userWebsiteList from a MainActivityPageState,
 * shared through a single companion instance.
 */
package app.blocking.ui

import app.account.sync.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

class UserWebsiteListProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The cast is unchecked, so any receiver that is not a MainActivityPageState throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as MainActivityPageState).userWebsiteList
    // Singleton instance
    companion object {
        /**
         * The descriptor names a getter that returns com.airbnb.mvrx.Async.
         */
        @JvmField
        val instance: UserWebsiteListProperty = UserWebsiteListProperty(
            MainActivityPageState::class.java,
            "userWebsiteList",
            "getUserWebsiteList()Lcom/airbnb/mvrx/Async;",
            0
        )
    }
}
