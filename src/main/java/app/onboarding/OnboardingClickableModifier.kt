/*
 * Makes a modifier clickable with no visual indication, so a tap runs an OnboardingSkipAction
 * built from kind, source and target.
 */
package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes the modifier clickable without indication, running an [OnboardingSkipAction]. */
class OnboardingClickableModifier(private val kind: Int, private val source: Any, private val target: Any) {
    fun apply(modifier: Modifier) = modifier.composed {
        // Remembered inside composed, so each use site keeps the same interaction source across
        // recompositions; a null indication means no ripple is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(interactionSource = interactionSource, indication = null, onClick = OnboardingSkipAction(kind, source, target))
    }
}
