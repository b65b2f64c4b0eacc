/*
 * Provides a reusable property reference that reads premiumStatus from a MainActivityPageState,
 * shared through a single companion instance.
 */
package app.blocking.ui

import app.account.sync.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

class PremiumStatusProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The cast is unchecked, so any receiver that is not a MainActivityPageState throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as MainActivityPageState).premiumStatus
    // Singleton instance
    companion object {
        @JvmField
        val instance: PremiumStatusProperty = PremiumStatusProperty(
            MainActivityPageState::class.java,
            "premiumStatus",
            "getPremiumStatus()Z",
            0
        )
    }
}
