package accountpage

import app.R
import auth.FirebaseAuthHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzad
import firebase.FirebaseAppProvider
import org.syretec.normelor.features.accountPage.AccountPageViewModel
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel
import settingspage.SettingsPageAction

suspend fun AccountPageViewModel.loadAccountSettings(): List<SettingsPageDataModel> {
    val context = accountPageRepository.appContext
    // The auth instance is created on first use and kept in the shared holder for later calls.
    if (FirebaseAuthHolder.auth == null) {
        FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseAppProvider.get())
    }
    val currentUser: FirebaseUser? = FirebaseAuthHolder.auth?.f
    // With no signed-in user the email row gets an empty description.
    val settingsEmail = SettingsPageDataModel(
        settingIcon = R.drawable.ic_user_email,
        settingTitle = context.getString(R.string.email),
        settingDescription = currentUser?.let { (it as zzad).b.e }.orEmpty(),
    )
    val settingLogout = SettingsPageDataModel(
        settingIcon = R.drawable.ic_logout,
        settingTitle = context.getString(R.string.logout),
        settingIsClickable = true,
        settingAction = SettingsPageAction.LOGOUT,
    )
    val settingDeleteAccount = SettingsPageDataModel(
        settingIcon = R.drawable.ic_delete,
        settingTitle = context.getString(R.string.delete_account),
        settingIsClickable = true,
        settingAction = SettingsPageAction.DELETE,
    )
    // The rows come back in a fixed order: email, then logout, then delete.
    return listOf(settingsEmail, settingLogout, settingDeleteAccount)
}
