package app.premium

import android.content.Context
import android.content.Intent
import app.onboarding.OnboardingSource

/**
 * Opens the premium screens.
 */
object PremiumNavigator {
    // The floating paywall, PremiumFlotingActivity, reads the source from its "source" extra.
    @JvmStatic
    fun openPremiumFloating(context: Context, source: OnboardingSource) {
        val intent = Intent()
            .setClassName(context, "org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity")
            .putExtra("source", source)
        context.startActivity(intent)
    }
}
