package app.onboarding

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.typeface.TypefaceLoader
import source.OnboardingSource

/**
 * Skip action (kind 0), otherwise runs the target once if the flag is set and clears the flag.
 */
class OnboardingSkipAction(private val kind: Int, private val source: Any, private val target: Any) : () -> Unit {
    override fun invoke() {
        // Kind 0 expects an OnboardingSource and an Activity; otherwise a MutableState<Boolean>
        // and a function. Other types throw ClassCastException.
        when (kind) {
            0 -> {
                TypefaceLoader.trackClickEvent((source as OnboardingSource).name.lowercase(), "OnboardingPremiumPage1", "skip")
                (target as Activity).finish()
            }
            else -> {
                (source as MutableState<Boolean>).apply { if (value) (target as () -> Unit)(); value = false }
            }
        }
    }
}
