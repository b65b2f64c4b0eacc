package app.addwebsite

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.addwebsite.SwitchToggleHandler as CurtainCallback
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R.color as ColorIds
import app.res.StringIds
import colors.getThemeColor
import components.SwitchItem
import dimens.scaledDp
import dimens.scaledSize
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme as AppTheme

@Composable
fun WebCurtainContent(
    showCurtain: Boolean,
    activity: Activity
) {
    val webCurtainTitle = stringResource(StringIds.web_curtain)
    val webCurtainMessage = stringResource(StringIds.web_curtain_message)

    // CenterVertically centers the switch against the two-line text block.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 21.scaledDp, top = 15.scaledDp, end = 13.scaledDp, bottom = 20.scaledDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text all width left after the spacer and switch, so long text wraps
        // instead of squeezing the switch.
        Column(Modifier.weight(1f)) {
            Text(
                text = webCurtainTitle,
                style = AppTheme.typography.headlineMedium.copy(
                    color = getThemeColor(ColorIds.white),
                    fontSize = 16.scaledSize.sp,
                    fontWeight = FontWeight.Bold,
                )
            )

            Spacer(modifier = Modifier.height(8.scaledDp))

            // At 0.8 alpha the message is dimmer than the full-white title above it.
            Text(
                text = webCurtainMessage,
                style = AppTheme.typography.headlineMedium.copy(
                    color = getThemeColor(ColorIds.white).copy(alpha = 0.8f),
                    fontSize = 14.scaledSize.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }

        Spacer(modifier = Modifier.width(12.scaledDp))

        // All four switch colors are the same 40% white; each can be changed without affecting the
        // others.
        val textColor = getThemeColor(ColorIds.white).copy(alpha = .4f)
        val textColor2 = getThemeColor(ColorIds.white).copy(alpha = .4f)
        val thumbColor = getThemeColor(ColorIds.white).copy(alpha = .4f)
        val trackColor = getThemeColor(ColorIds.white).copy(alpha = .4f)
        // Keyed on activity, the callback is created once and reused across recompositions, and
        // rebuilt only when the activity changes.
        val onCheckedChange = remember(activity) {
            CurtainCallback(activity, 7)
        }

        // The checked state comes from showCurtain on every composition.
        SwitchItem(
            checked = showCurtain,
            borderColor = textColor,
            textColor = textColor2,
            thumbColor = thumbColor,
            trackColor = trackColor,
            onCheckedChange = onCheckedChange
        )
    }
}
