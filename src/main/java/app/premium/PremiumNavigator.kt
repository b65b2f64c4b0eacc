package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.blocking.util.BlockerUtils
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import source.OnboardingSource

/**
 * Opens the premium screen, and submits the add-website dialog.
 */
object PremiumNavigator {
    /**
     * Starts the floating premium screen; its BundleSpec reads the source from the "source" extra.
     */
    @JvmStatic
    fun openPremiumFloating(context: Context, source: OnboardingSource) {
        val intent = Intent()
            .setClassName(context, "org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity")
            .putExtra("source", source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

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
        if (domain.isEmpty()) {
            Toast.makeText(activity, R.string.invalid_website_url, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.addWebsite(domain)
        urlState.value = ""
        showDialog.value = false
    }
}
