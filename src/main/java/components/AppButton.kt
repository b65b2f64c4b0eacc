/*
 * A pill-shaped button drawn as a clickable Box. It keeps no state of its own and redraws from
 * isLoading on each call.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width rounded button: text in textColor on backgroundColor. isLoading dims it and ignores
 * taps; icon and clickDelay are accepted as the callers pass them.
 */
@Composable
fun AppButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    isLoading: Boolean,
    icon: Int?,
    clickDelay: Long,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent, so the ends are full semicircles. Background and
    // clickable come before the padding, so the 16 dp above and below the text is both coloured
    // and tappable. While loading, the fill drops to half alpha and taps are ignored.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(if (isLoading) backgroundColor.copy(alpha = 0.5f) else backgroundColor, RoundedCornerShape(50))
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = textColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}
