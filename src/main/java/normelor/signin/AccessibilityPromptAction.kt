package normelor.signin

import android.app.Activity
import app.accessibility.AccessibilityLauncher
import app.account.sync.MainActivityPageState
import app.config.ActionDispatcher
import app.typeface.TypefaceLoader as EventTracker
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The accessibility prompt's two buttons, DeferredAction kinds 2 and 3 moved out of the
 * DeferredAction soup (whose other kinds are Koin `by inject()` initialisers): 2 is "Not now" on
 * the main page's view model, 3 is "Agree" on the activity.
 */
class AccessibilityPromptAction(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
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
                val dispatcher = viewModel.store
                dispatcher.update { action(it) as MainActivityPageState }
                // Set only after setState returns normally, so a throwing update leaves the flag
                // unchanged.
                EventTracker.hasDeviceSupport = true
                // Returning Unit keeps the non-null Any return type for side-effect-only kinds.
                Unit
            }
            else -> {
                EventTracker.trackEvent(
                    "accessibility",
                    "AccessibilityPermissionHome",
                    "agree",
                )
                // The "agree" event is logged before settings open, even if the launch throws.
                AccessibilityLauncher.openAccessibilitySettings(target as Activity)
                Unit
            }
        }
    }
}
