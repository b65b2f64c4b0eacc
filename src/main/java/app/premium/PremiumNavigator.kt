/*
 * Starts the premium activity with the caller's source name as an extra. Also handles the
 * add-website dialog's submit: the typed URL becomes a domain, the domain goes to the view model,
 * and the dialog's state is reset. The entry points are static so Java callers can reach them.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.blocking.util.BlockerUtils
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity
import source.OnboardingSource

/**
 * Opens the premium screen in PremiumFlotingActivity, telling it the source in its SOURCE extra,
 * and submits the add-website dialog.
 */
object PremiumNavigator {
    @JvmStatic
    fun openPremium(context: Context, source: OnboardingSource) {
        context.startActivity(
            Intent(context, PremiumFlotingActivity::class.java)
                .putExtra(PremiumFlotingActivity.SOURCE, source.name)
                // A context that is not an activity (the application) needs a new task.
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * A second name for openPremium; both start the same intent.
     */
    @JvmStatic
    fun openPremiumFloating(context: Context, source: OnboardingSource) = openPremium(context, source)

    /**
     * The add-website dialog's submit: stores the typed site's domain and closes the dialog, or
     * says that the URL is not valid.
     */
    @JvmStatic
    fun onMainPageAction(
        urlState: MutableState<String>,
        showDialog: MutableState<Boolean>,
        activity: Activity,
        viewModel: MainActivityPageViewModel,
    ) {
        val domain = BlockerUtils.extractDomain(urlState.value)
        // On an empty domain only the toast is shown, and the field and dialog are left as they
        // are, so the typed text stays for editing.
        if (domain.isEmpty()) {
            Toast.makeText(activity, R.string.invalid_website_url, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.addWebsite(domain)
        // Clearing the field before closing means the dialog opens empty the next time.
        urlState.value = ""
        showDialog.value = false
    }
}
