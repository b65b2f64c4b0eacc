/*
 * Builds the three rows of the account settings page: the signed-in user's email, a logout entry
 * and a delete-account entry, with titles read from the app context's string resources.
 */
package accountpage

import org.syretec.normelor.R
import auth.FirebaseAuthHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.FirebaseApp
import org.syretec.normelor.features.accountPage.AccountPageViewModel
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel
import app.settings.data.SettingsIdentifier

suspend fun AccountPageViewModel.loadAccountSettings(): List<SettingsPageDataModel> {
    val context = accountPageRepository.appContext
    // The shared auth instance is created from the default Firebase app on first use and reused
    // afterwards.
    if (FirebaseAuthHolder.auth == null) {
        FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
    }
    val currentUser: FirebaseUser? = FirebaseAuthHolder.auth?.currentUser
    // With no signed-in user, the email row shows an empty message.
    val settingsEmail = SettingsPageDataModel(
        icon = R.drawable.ic_user_email,
        title = context.getString(R.string.email),
        message = currentUser?.email.orEmpty(),
    )
    // Only the logout and delete rows set hasArrow and an identifier.
    val settingLogout = SettingsPageDataModel(
        icon = R.drawable.ic_logout,
        title = context.getString(R.string.logout),
        hasArrow = true,
        identifiers = SettingsIdentifier.LOGOUT,
    )
    val settingDeleteAccount = SettingsPageDataModel(
        icon = R.drawable.ic_delete,
        title = context.getString(R.string.delete_account),
        hasArrow = true,
        identifiers = SettingsIdentifier.DELETE_ACCOUNT,
    )
    return listOf(settingsEmail, settingLogout, settingDeleteAccount)
}
