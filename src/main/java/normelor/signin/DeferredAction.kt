package normelor.signin

import android.app.Activity
import app.accessibility.AccessibilityLauncher
import app.analytics.EventTracker
import app.blocker.BlockWebsiteCountDao
import app.config.ActionDispatcher
import app.config.NormeLorApi
import org.syretec.normelor.features.accountPage.AccountPageViewModel
import org.syretec.normelor.features.homePage.HomePageViewModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

/**
 * Deferred thunk: kind selects the action and how target is cast, and a mismatched target throws
 * ClassCastException. Unknown kinds fall to the MainActivityPageViewModel.Companion lookup.
 */
class DeferredAction(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as SignInPageViewModel.Companion).getKoin().get<NormeLorApi>()
            1 -> {
                (target as BlockWebsiteCountDao).getKoin().get<NormeLorApi>()
            }
            2 -> {
                EventTracker.trackEvent(
                    "accessibility",
                    "AccessibilityPermissionHome",
                    "not_now",
                )
                // The event is tracked before the cast, so "not_now" is logged even if target has
                // the wrong type.
                val viewModel = target as MainActivityPageViewModel
                val action = ActionDispatcher(12)
                val dispatcher = viewModel.stateStore
                dispatcher.setState(action)
                // Set only after setState returns normally, so a throwing update leaves the flag
                // unchanged.
                EventTracker.hasDeviceSupport = true
                // Returning Unit keeps the non-null Any return type for side-effect-only kinds.
                Unit
            }
            3 -> {
                EventTracker.trackEvent(
                    "accessibility",
                    "AccessibilityPermissionHome",
                    "agree",
                )
                // The "agree" event is logged before settings open, even if the launch throws.
                AccessibilityLauncher.openAccessibilitySettings(target as Activity)
                Unit
            }
            4 -> (target as AccountPageViewModel.Companion).getKoin().get<NormeLorApi>()
            5 -> (target as HomePageViewModel.Companion).getKoin().get<NormeLorApi>()
            else -> (target as MainActivityPageViewModel.Companion).getKoin().get<NormeLorApi>()
        }
    }
}
