/*
 * Builds the Settings tab and the account page it can open. SettingsPage shows the rows from
 * SettingsPageViewModel. One remembered flag, showAccountPage, is passed into the row content and
 * swaps the list for the account or sign-in page; each of those pages lowers the flag to come
 * back. AccountPage feeds AccountPageViewModel's page items and delete status into
 * AccountPageContent and reruns deleteAccountSuspend whenever the delete status changes.
 */
package org.syretec.normelor.features.settingsPage

import accountpage.AccountPageState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.account.ui.AccountPageContent
import app.account.ui.deleteAccountSuspend
import app.settings.items.SettingsListItem
import app.settings.items.SettingsRowContent
import app.settings.state.SettingsPageState
import auth.FirebaseAuthHolder
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.R
import org.syretec.normelor.features.accountPage.AccountPageViewModel
import org.syretec.normelor.features.signInPage.SignInPage

/**
 * The Settings tab: the settings rows; the Account row opens the account page for a signed-in
 * user and the sign-in page for anybody else.
 */
@Composable
fun SettingsPage() {
    val context = LocalContext.current
    val viewModel: SettingsPageViewModel = mavericksViewModel()
    val settingsList by viewModel.collectAsState(SettingsPageState::settingsList)
    val showAccountPage = remember { mutableStateOf(false) }
    if (showAccountPage.value) {
        // The user is read again on every recomposition of this branch, so a sign-in or sign-out
        // is picked up the next time it is drawn. An anonymous user is sent to the sign-in page.
        val user = FirebaseAuthHolder.currentUser()
        if (user != null && !user.isAnonymous) AccountPage(showAccountPage) else SignInPage { showAccountPage.value = false }
        return
    }
    // While settingsList() returns null, the page shows only the spacers and the title.
    val list = settingsList() ?: emptyList()
    LazyColumn(Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF)).padding(horizontal = 20.dp)) {
        item(content = SettingsListItem.topSpacer)
        item(content = SettingsListItem.title)
        item(content = SettingsListItem.sectionSpacer)
        // The flag is handed to the rows so that the Account row can raise it, which switches this
        // function to the branch above.
        items(list.size, itemContent = SettingsRowContent.settingsItem(list, context, showAccountPage))
        item(content = SettingsListItem.bottomSpacer)
    }
}

/**
 * The account page; its back arrow clears showAccountPage, and a finished delete request is
 * handled once by deleteAccountSuspend.
 */
@Composable
fun AccountPage(showAccountPage: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel: AccountPageViewModel = mavericksViewModel()
    val pageItemsList by viewModel.collectAsState(AccountPageState::pageItemsList)
    val deleteStatus = viewModel.collectAsState(AccountPageState::deleteAccountStatus)
    val showSignOutDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val navigateBack = remember { mutableStateOf(false) }
    // The state is remembered once and overwritten on every recomposition, so AccountPageContent
    // always reads the latest Async through the same state object.
    val pageItems = remember { mutableStateOf<Async<*>>(pageItemsList) }
    pageItems.value = pageItemsList
    // Setting the parent's flag during composition makes SettingsPage recompose into its list and
    // drop this page.
    if (navigateBack.value) showAccountPage.value = false
    // The effect is keyed on the status value. Each new status cancels the running call and starts
    // deleteAccountSuspend again, while an unchanged value does not restart it.
    LaunchedEffect(deleteStatus.value) { deleteAccountSuspend(context, viewModel, deleteStatus) }
    AccountPageContent(
        showSignOutDialog, scope, context, showDeleteDialog, viewModel,
        deleteStatus.value is Loading, pageItems, navigateBack,
    )
}
