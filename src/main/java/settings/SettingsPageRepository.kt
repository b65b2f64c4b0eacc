/*
 * Builds the Settings rows from resources. Each title is resolved with the application context
 * when the list is requested, so the titles follow the locale in force at that moment.
 */
package settings

import app.settings.data.SettingsIdentifier
import app.util.ViewUtils
import org.syretec.normelor.R
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * The rows of the Settings page, in the order they are shown.
 */
class SettingsPageRepository {
    fun getSettingsList(): List<SettingsPageDataModel> {
        val context = ViewUtils.appContext()
        // The local helper always sets hasArrow to true and turns a string resource id into its
        // text.
        fun row(icon: Int, title: Int, id: SettingsIdentifier) =
            SettingsPageDataModel(icon = icon, title = context.getString(title), hasArrow = true, identifiers = id)
        return listOf(
            row(R.drawable.settings_account, R.string.my_account, SettingsIdentifier.ACCOUNT),
            row(R.drawable.settings_feedback, R.string.setting_page_feedback, SettingsIdentifier.FEEDBACK),
            row(R.drawable.settings_terms, R.string.terms_of_use, SettingsIdentifier.TERMS),
            row(R.drawable.settings_policy, R.string.privacy_policy, SettingsIdentifier.POLICY),
            row(R.drawable.settings_share, R.string.share, SettingsIdentifier.SHARE),
        )
    }
}
