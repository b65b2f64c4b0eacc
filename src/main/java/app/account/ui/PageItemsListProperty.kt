/*
 * Reads pageItemsList from an AccountPageState and returns it untyped as Any?.
 */
package app.account.ui

import accountpage.AccountPageState

// Property: AccountPageState.pageItemsList
internal object PageItemsListProperty {
    fun get(obj: AccountPageState): Any? = obj.pageItemsList
}
