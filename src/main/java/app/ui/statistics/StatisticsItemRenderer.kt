/*
 * Draws one fixed piece of the statistics list, chosen by an integer kind: a spacer of a set
 * height, the statistics title, the today tag, or a full-width divider line. The companion holds
 * one shared instance for each kind from 0 to 8, each named after what it draws, and callers
 * invoke an instance during composition to emit its content. Heights, paddings and text sizes all
 * go through DimensionResources.
 */
package app.ui.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.dimens.DimensionResources
import org.syretec.normelor.R

/** Content of the statistics list items; [kind] selects the item that is drawn. */
class StatisticsItemRenderer(val kind: Int) {

    /**
     * Because it is composable, it can only be called from composition, which stringResource and
     * colorResource read from.
     */
    @Composable
    operator fun invoke() {
        // Kinds 0 to 7 each have a branch; any other value, including the 8 used by SPACER_32,
        // falls through to the 32 dp spacer.
        when (kind) {
            0 -> Spacer(Modifier.height(DimensionResources.dp(24)))
            1 -> Spacer(Modifier.height(DimensionResources.dp(30)))
            2 -> {
                val statisticsTitle = stringResource(R.string.statistics)
                val bodyStyle = AppTheme.typography.h5
                // h5 is kept as the base, and only the size, weight and alignment are replaced: 16
                // sp, SemiBold and start-aligned.
                val style = bodyStyle.copy(
                    fontSize = DimensionResources.textSize(16).sp, fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                // The title fills the width, so start alignment puts it at the start edge, after
                // the 20 dp horizontal padding.
                Text(
                    statisticsTitle,
                    Modifier.fillMaxWidth(1.0f).padding(
                        horizontal = DimensionResources.dp(20),
                        vertical = DimensionResources.dp(0)
                    ),
                    style = style
                )
            }
            3 -> Spacer(Modifier.height(DimensionResources.dp(43)))
            4 -> {
                val todayTag = stringResource(R.string.today_tag)
                val bodyStyle = AppTheme.typography.h5
                val style = bodyStyle.copy(
                    fontSize = DimensionResources.textSize(14).sp, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                // Unlike kind 2, the modifier here is not wrapped in fillMaxWidth, and the style
                // uses size 14, Medium and centred text instead of size 16, SemiBold and start.
                Text(
                    todayTag,
                    Modifier.padding(
                        horizontal = DimensionResources.dp(20),
                        vertical = DimensionResources.dp(0)
                    ),
                    style = style
                )
            }
            5 -> Spacer(Modifier.height(DimensionResources.dp(60)))
            6 -> Spacer(Modifier.height(DimensionResources.dp(37)))
            // Kind 7 alone adds a colour, R.color.color_DFDFDF, on top of a 1 dp modifier, which
            // matches the DIVIDER constant.
            7 -> Spacer(
                Modifier.fillMaxWidth(1.0f).height(DimensionResources.dp(1)).background(
                    colorResource(R.color.color_DFDFDF),
                    RectangleShape
                )
            )
            else -> Spacer(Modifier.height(DimensionResources.dp(32)))
        }
    }

    /**
     * Nine instances cover kinds 0 to 8, and each spacer name gives its height in dp; for example,
     * SPACER_43 is kind 3 and draws 43 dp.
     */
    companion object {
        @JvmField val SPACER_24 = StatisticsItemRenderer(0)
        @JvmField val SPACER_30 = StatisticsItemRenderer(1)
        @JvmField val STATISTICS_TEXT = StatisticsItemRenderer(2)
        @JvmField val SPACER_43 = StatisticsItemRenderer(3)
        @JvmField val TODAY_TAG_TEXT = StatisticsItemRenderer(4)
        @JvmField val SPACER_60 = StatisticsItemRenderer(5)
        @JvmField val SPACER_37 = StatisticsItemRenderer(6)
        @JvmField val DIVIDER = StatisticsItemRenderer(7)
        @JvmField val SPACER_32 = StatisticsItemRenderer(8)
    }
}
