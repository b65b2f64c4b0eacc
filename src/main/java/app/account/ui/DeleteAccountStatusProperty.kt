/*
 * Reads deleteAccountStatus from an AccountPageState and returns it untyped as Any?.
 */
package app.account.ui

import accountpage.AccountPageState

// Property: AccountPageState.deleteAccountStatus
internal object DeleteAccountStatusProperty {
    fun get(obj: AccountPageState): Any? = obj.deleteAccountStatus
}
