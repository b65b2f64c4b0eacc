/*
 * Handles a click on one settings row by its identifier: it first logs a click event through
 * TypefaceLoader, then either sets a MutableState flag to true or starts an activity from a
 * Context. SettingsRowContent builds it with variant 0 for settings-page rows, where secondary is
 * a Context, and variant 1 for account-page rows, where secondary is the delete dialog state. So
 * the type that secondary must have depends on the variant. Setting a flag only changes shared
 * state; the composable that reads the flag opens the account page or the dialog.
 */
package app.settings.items

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import apputils.ActivityHolder
import logging.LoggerHolder
import org.syretec.normelor.R
import app.settings.data.SettingsIdentifier
import app.legal.LegalLink
import app.settings.links.StoreLinks
import app.toast.ToastHelper
import app.typeface.TypefaceLoader
import app.util.ViewUtils
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * Click handler of a settings row. Variant 0 serves the settings page, where [secondary] is the
 * [Context]; any other variant serves the account page, where [secondary] is the delete dialog state.
 */
class AccountActionHandler(
    private val model: SettingsPageDataModel,
    private val primaryState: MutableState<Boolean>,
    private val secondary: Any,
    private val variant: Int
) : () -> Unit {

    /**
     * The suppression covers the cast of secondary to MutableState<Boolean> in the delete branch,
     * which erasure cannot check when the code runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Every variant other than 0 takes the account branch, so variants 1 and 5 behave the
        // same.
        when (variant) {
            // Settings-page identifiers without a branch here, such as LOGOUT, fall into the empty
            // else and do nothing.
            0 -> when (model.identifiers) {
                SettingsIdentifier.ACCOUNT -> {
                    TypefaceLoader.trackClickEvent("setting", "SettingsPageHome", "account")
                    // On the settings page, primaryState is the flag that opens the account page.
                    primaryState.value = true
                }
                SettingsIdentifier.FEEDBACK -> {
                    val context = secondary as Context
                    TypefaceLoader.trackClickEvent("setting", "SettingsPageHome", "feedback")
                    val intent = Intent()
                    // ACTION_SENDTO with a bare mailto: URI limits the receivers to email apps;
                    // the recipient, subject and empty body go in as extras.
                    intent.action = Intent.ACTION_SENDTO
                    intent.data = Uri.parse("mailto:")
                    // NEW_TASK lets startActivity work even when the given Context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.support_email_subject)
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    Intent.createChooser(intent, "Share via")
                    // When no app can take the intent, startActivity throws; the catch logs the
                    // error and shows a toast built from the holder's context, not the row's.
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        LoggerHolder.logger.error()
                        ToastHelper.fromResource(
                            ActivityHolder.context(),
                            R.string.something_went_wrong_try_again
                        ).show()
                    }
                }
                SettingsIdentifier.TERMS -> {
                    val context = secondary as Context
                    TypefaceLoader.trackClickEvent("setting", "SettingsPageHome", "terms")
                    TypefaceLoader.openUrlInChrome(context, LegalLink.TERMS.value)
                }
                SettingsIdentifier.POLICY -> {
                    val context = secondary as Context
                    TypefaceLoader.trackClickEvent("setting", "SettingsPageHome", "policy")
                    TypefaceLoader.openUrlInChrome(context, LegalLink.POLICY.value)
                }
                SettingsIdentifier.SHARE -> {
                    val context = secondary as Context
                    TypefaceLoader.trackClickEvent("setting", "SettingsPageHome", "share")
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    // The subject and text are read from the application context rather than the
                    // passed one; the text is the description, a blank line, then the store link.
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        ViewUtils.appContext().getString(R.string.share_text_title)
                    )
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        ViewUtils.appContext().getString(R.string.share_text_description) + "\n\n" +
                            StoreLinks.APP_PLAY_STORE.value
                    )
                    // Wrapping the intent in a chooser makes the system ask for a target app each
                    // time instead of using a default.
                    context.startActivity(Intent.createChooser(intent, "Share via"))
                }
                else -> {}
            }
            else -> when (model.identifiers) {
                // On the account page, logout raises primaryState and delete raises the state
                // passed as secondary, so each branch opens its own dialog.
                SettingsIdentifier.LOGOUT -> {
                    TypefaceLoader.trackClickEvent("setting", "AccountPageHome", "logout")
                    primaryState.value = true
                }
                SettingsIdentifier.DELETE_ACCOUNT -> {
                    TypefaceLoader.trackClickEvent("setting", "AccountPageHome", "delete")
                    (secondary as MutableState<Boolean>).value = true
                }
                else -> LoggerHolder.logger.debug()
            }
        }
    }
}
