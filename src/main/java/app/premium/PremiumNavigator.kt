package app.premium

import android.content.Context
import android.content.Intent
import app.onboarding.OnboardingSource
import org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity

/**
 * Opens the premium screen in PremiumFlotingActivity, telling it the source in its SOURCE extra.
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

    @JvmStatic
    fun openPremiumFloating(context: Context, source: OnboardingSource) = openPremium(context, source)
}
