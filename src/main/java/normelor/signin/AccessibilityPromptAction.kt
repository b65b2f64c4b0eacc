/*
 * Handles the accessibility prompt's two buttons in one function object. Both branches first log a
 * click event under the accessibility category. One then advances the main page's state and sets
 * the skipped flag; the other opens accessibility settings through AccessibilityLauncher.
 */
package normelor.signin

import android.app.Activity
import app.accessibility.AccessibilityLauncher
import app.account.sync.MainActivityPageState
import app.config.ActionDispatcher
import app.typeface.TypefaceLoader
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The accessibility prompt's two buttons, selected by kind: 2 is "Not now" on the main page's
 * view model, any other kind is "Agree" on the activity.
 */
class AccessibilityPromptAction(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // kind also fixes what target must be: 2 needs a MainActivityPageViewModel, and any other
        // value needs an Activity. For example, kind 1 with an Activity opens settings; the result
        // is Unit either way.
        return when (kind) {
            2 -> {
                TypefaceLoader.trackClickEvent(
                    "accessibility",
                    "AccessibilityPermissionHome",
                    "not_now",
                )
                // The event is tracked before the cast, so "not_now" is logged even if target has
                // the wrong type.
                val viewModel = target as MainActivityPageViewModel
                val action = ActionDispatcher(12)
                // ActionDispatcher(12) is applied to the current state and its result is cast back
                // to MainActivityPageState, so a dispatcher returning another type throws inside
                // the update.
                viewModel.store.update { action(it) as MainActivityPageState }
                // Set only after setState returns normally, so a throwing update leaves the flag
                // unchanged.
                TypefaceLoader.accessibilitySkipped = true
                // Returning Unit keeps the non-null Any return type for side-effect-only kinds.
                Unit
            }
            else -> {
                // As in the other branch, the event comes first: a target that is not an Activity
                // still logs agree, then fails the cast with ClassCastException.
                TypefaceLoader.trackClickEvent(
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
