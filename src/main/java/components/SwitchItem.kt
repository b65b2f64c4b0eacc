/*
 * Wraps TypefaceLoader.AnimatedSwitch so callers give each colour only once.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.typeface.AnimatedSwitch
import app.typeface.TypefaceLoader

/**
 * The app's switch in one set of colours: the border, thumb and track colours serve both states.
 */
@Composable
fun SwitchItem(
    checked: Boolean,
    borderColor: Color,
    textColor: Color,
    thumbColor: Color,
    trackColor: Color,
    onCheckedChange: (Boolean) -> Unit,
) {
    // checked and onCheckedChange pass straight through, so the on/off state stays with the
    // caller.
    TypefaceLoader.AnimatedSwitch(
        checked, trackColor, trackColor, thumbColor, thumbColor, borderColor, borderColor, onCheckedChange
    )
}
