/*
 * Renders a settings row with a localized title and message on the left and a switch on the right.
 * The switch's checked state comes entirely from showCurtain, so the caller owns that state. A
 * toggle goes to a SwitchToggleHandler built for the given activity, and the row shows the new
 * value only once the caller recomposes with an updated showCurtain.
 */
package app.addwebsite

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.SwitchItem
import dimens.scaledDp
import dimens.scaledSize
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import org.syretec.normelor.R

@Composable
fun WebCurtainContent(
    showCurtain: Boolean,
    activity: Activity
) {
    val webCurtainTitle = stringResource(R.string.web_curtain)
    val webCurtainMessage = stringResource(R.string.web_curtain_message)

    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 21.scaledDp, top = 15.scaledDp, end = 13.scaledDp, bottom = 20.scaledDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the 12-unit spacer and the
        // switch, so a long message wraps instead of pushing the switch off screen.
        Column(Modifier.weight(1f)) {
            Text(
                text = webCurtainTitle,
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = colorResource(R.color.white),
                    fontSize = 16.scaledSize.sp,
                    fontWeight = FontWeight.Bold,
                )
            )

            Spacer(modifier = Modifier.height(8.scaledDp))

            Text(
                text = webCurtainMessage,
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = colorResource(R.color.white).copy(alpha = 0.8f),
                    fontSize = 14.scaledSize.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }

        Spacer(modifier = Modifier.width(12.scaledDp))

        // All four switch colors are the same white at 40% alpha, which draws the switch fainter
        // than the title (full white) and the message (80% alpha).
        val borderColor = colorResource(R.color.white).copy(alpha = .4f)
        val textColor = colorResource(R.color.white).copy(alpha = .4f)
        val thumbColor = colorResource(R.color.white).copy(alpha = .4f)
        val trackColor = colorResource(R.color.white).copy(alpha = .4f)
        // Keyed on activity, so recompositions reuse the same handler instance and a new one is
        // built only when a different activity is passed.
        val onCheckedChange = remember(activity) {
            SwitchToggleHandler(activity, 7)
        }

        SwitchItem(
            checked = showCurtain,
            borderColor = borderColor,
            textColor = textColor,
            thumbColor = thumbColor,
            trackColor = trackColor,
            onCheckedChange = onCheckedChange
        )
    }
}
