/*
 * Adds the account settings rows to a lazy list from the page's async state, and hands the two
 * dialog flags to SettingsRowContent along with the row models.
 */
package app.account.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.settings.items.SettingsRowContent
import com.airbnb.mvrx.Async
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * The account rows once loaded (nothing while loading): e-mail, Logout and Delete account.
 */
fun LazyListScope.accountPageItems(
    pageItems: MutableState<Async<*>>,
    showSignOutDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    val list = pageItems.value() as? List<SettingsPageDataModel> ?: return
    items(list.size, itemContent = SettingsRowContent.accountItem(list, showSignOutDialog, showDeleteDialog))
}
