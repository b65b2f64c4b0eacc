/*
 * Exposes SettingsPageState.pageItemsList as a shared property-reference object, whose get casts
 * the receiver and reads that field.
 */
package app.settings.items

import app.settings.state.SettingsPageState
import kotlin.jvm.internal.PropertyReference1Impl

class PageItemsListProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * A receiver that is not a SettingsPageState throws ClassCastException here.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SettingsPageState).pageItemsList
    }

    companion object {
        @JvmField
        val INSTANCE = PageItemsListProperty(
            SettingsPageState::class.java,
            "pageItemsList",
            "getPageItemsList()Lcom/airbnb/mvrx/Async;",
            0
        )
    }
}
