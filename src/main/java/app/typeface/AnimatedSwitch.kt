/*
 * Draws a custom switch whose thumb offset is animated whenever checked changes, with each colour
 * picked per state from the parameters. ToggleSwitch is the short form with the default colours.
 * The caller owns checked and must update it in onSwitchClick for the switch to move.
 */
package app.typeface

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import org.syretec.normelor.R

/**
 * The app's toggle switch: a 50-wide track with a 1-wide border and a thumb that slides to the
 * checked side. Tapping calls onSwitchClick(!checked). The thumb is white in both states.
 */
@Composable
fun TypefaceLoader.Companion.AnimatedSwitch(
    checked: Boolean,
    uncheckedTrackColor: Color = colorResource(R.color.color_F59B26).copy(alpha = 0.3f),
    checkedTrackColor: Color = colorResource(R.color.color_F59B26),
    checkedThumbColor: Color = Color.White,
    uncheckedThumbColor: Color = Color.White,
    checkedBorderColor: Color = colorResource(R.color.color_F59B26),
    uncheckedBorderColor: Color = colorResource(R.color.color_F59B26).copy(alpha = 0.3f),
    onSwitchClick: (Boolean) -> Unit,
) {
    // Every size derives from this width of 50: the track is 50 by about 22.9, and the thumb about
    // 18.6 across.
    val switchSize = 50f
    // 50 / 3.79 ≈ 13.19 each side of center, so the thumb moves about 26.4 in total.
    val thumbTravel = switchSize / 3.79f
    // The animatable starts on the unchecked side, so a switch first drawn checked slides over
    // once when it appears instead of starting in place.
    val animatable = remember { Animatable(-thumbTravel) }
    LaunchedEffect(checked) {
        // A new checked value cancels any running animation and starts the next one from the
        // current position.
        animatable.animateTo(if (checked) thumbTravel else -thumbTravel)
    }
    // A corner radius of 50 exceeds half of every size here, so the track comes out as a pill and
    // the thumb as a circle.
    val shape = RoundedCornerShape(switchSize.dp)
    Box(
        modifier = Modifier
            .width(switchSize.dp)
            .aspectRatio(2.185f)
            .border(1.dp, if (checked) checkedBorderColor else uncheckedBorderColor, shape)
            .toggleable(value = checked, role = Role.Switch, onValueChange = onSwitchClick)
            .background(if (checked) checkedTrackColor else uncheckedTrackColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centres the thumb, and the offset moves it about 13.2 to either side,
        // which leaves about 2.5 between the thumb and the track's end (25 minus 9.3 minus 13.2).
        Box(
            Modifier
                .offset(x = animatable.value.dp)
                .background(if (checked) checkedThumbColor else uncheckedThumbColor, shape)
                .size((switchSize / 2.69f).dp)
        )
    }
}

// The form the switch rows call.
@Composable
fun TypefaceLoader.Companion.ToggleSwitch(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    AnimatedSwitch(checked = isChecked, onSwitchClick = onCheckedChange)
}
