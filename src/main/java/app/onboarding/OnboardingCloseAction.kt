/*
 * Handles the back (kind 0) and close buttons of the premium onboarding page. Each logs a click
 * event tagged with the lowercase source name, then leaves the page in a way chosen by the source.
 */
package app.onboarding

import android.app.Activity
import app.navigation.NavItem
import app.typeface.TypefaceLoader
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import source.OnboardingSource

/**
 * Back (kind 0) and close actions of the premium onboarding page.
 */
class OnboardingCloseAction(
    private val source: OnboardingSource,
    private val viewModel: MainActivityPageViewModel,
    private val activity: Activity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                TypefaceLoader.trackClickEvent(
                    category = source.name.lowercase(),
                    section = "OnboardingPremiumPage1",
                    eventName = "back_nav"
                )
                // The every-app-open source resets the logging flag first. In-app entry switches
                // the bottom nav to HOME, and any other source, every-app-open included, finishes
                // the activity.
                if (source == OnboardingSource.FROM_EVERY_APP_OPEN) TypefaceLoader.isDebugLogging = false
                if (source == OnboardingSource.FROM_IN_APP) viewModel.updateBottomNavItems(NavItem.HOME)
                else activity.finish()
            }
            else -> {
                TypefaceLoader.trackClickEvent(
                    category = source.name.lowercase(),
                    section = "OnboardingPremiumPage1",
                    eventName = "close"
                )
                // Close from every-app-open consumes the onboarding in the view model instead of
                // finishing; every other source finishes the activity.
                if (source == OnboardingSource.FROM_EVERY_APP_OPEN) {
                    TypefaceLoader.isDebugLogging = false
                    viewModel.consumeOnBoarding()
                } else activity.finish()
            }
        }
    }
}
