/*
 * Draws one statistics row of the stats page, picked by kind, from the latest value of a shared
 * Async<StatePageData> state. invoke reads that value once per composition, and every count falls
 * back to 0 when it is absent. Kind 2 works out a percentage for the gauge and puts two StatColumn
 * cells under it. Kinds 3 and 4 are flat rows. Any other kind emits nothing, because the when has
 * no else branch.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.dimens.DimensionResources
import app.util.StatCounter
import app.util.StatsCircle
import app.util.ViewUtils
import com.airbnb.mvrx.Async
import org.syretec.normelor.data.models.StatePageData
import org.syretec.normelor.R

/**
 * The statistics rows of the stats page, one per kind (2 to 4). pageState holds
 * MainActivityPageState.statePageData, and a missing StatePageData shows 0 everywhere.
 * 2: the gauge with the opened and blocked totals; 3: the "N blocked websites" row;
 * 4: the from-blocklist and from-categories counters.
 */
class StatsScreenContent(
    val kind: Int,
    val pageState: State<Async<StatePageData>>,
) {
    @Composable
    operator fun invoke() {
        // Async's invoke operator yields the value the Async carries, or null. Reading
        // pageState.value here ties this composable to the state, so a new Async from the view
        // model recomposes the row.
        val data = pageState.value()
        val typography = AppTheme.typography
        when (kind) {
            2 -> {
                // percent stays 0 unless totalVisited is nonzero. For example, 200 visited and 50
                // blocked gives 150 / 200 * 100 = 75; blocked above visited is lifted to 0.
                var percent = 0
                val totalBlocked = data?.totalBlocked ?: 0
                val totalVisited = data?.totalVisited ?: 0
                if (totalVisited != 0) {
                    // share of visited pages that were not blocked, in percent
                    percent = ((totalVisited - totalBlocked).toFloat() / totalVisited * 100).toInt().coerceIn(0, 100)
                }
                // The Box stacks its children. The gauge is drawn first and the counts row is
                // aligned to the bottom centre, so the two counters sit over the lower part of the
                // gauge.
                Box(Modifier.padding(horizontal = DimensionResources.dp(20), vertical = DimensionResources.dp(0))) {
                    // The bar above opened uses the first colour, and the bar above blocked the second.
                    ViewUtils.StatsCircle(
                        null, percent,
                        colorResource(R.color.color_1B7EFA), colorResource(R.color.color_FF0000),
                        pageState.value
                    )
                    // StatsCircle also receives the whole Async, not just percent, so it can react
                    // to the loading state on its own.
                    Row(
                        Modifier.fillMaxWidth(1.0f).align(Alignment.BottomCenter)
                            .padding(vertical = DimensionResources.dp(10)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each StatColumn takes weight 1 in this Row, so the opened and blocked
                        // cells split the width evenly.
                        StatColumn(data?.totalOpened ?: 0, R.string.opened_websites, R.color.color_1B7EFA)
                        // The blocked count text uses the same colour as the opened count. Only
                        // its bar above takes the second colour.
                        StatColumn(data?.totalBlocked ?: 0, R.string.blocked_websites, R.color.color_FF0000)
                    }
                }
            }
            3 -> Row(
                Modifier.fillMaxWidth(1.0f).padding(horizontal = DimensionResources.dp(20), vertical = DimensionResources.dp(0)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no content description, accessibility services read only the count text
                // that follows the icon.
                Image(
                    painterResource(R.drawable.ic_nav_blocking), null,
                    Modifier.size(DimensionResources.dp(24)), contentScale = ContentScale.Fit
                )
                Spacer(Modifier.size(DimensionResources.dp(10)))
                // A null data() still produces a line, with "0" as the count.
                Text(
                    (data?.totalBlocked?.toString() ?: "0") + " " + stringResource(R.string.blocked_websites_tag),
                    Modifier,
                    style = typography.h5.copy(
                        fontSize = DimensionResources.textSize(16).sp, fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                )
            }
            // Both counters take weight 1, so the width left after the side padding and the spacer
            // is split equally between them.
            4 -> Row(
                Modifier.fillMaxWidth(1.0f).padding(horizontal = DimensionResources.dp(20), vertical = DimensionResources.dp(0)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16 dp spacer between the counters is the only gap in the row.
                ViewUtils.StatCounter(Modifier.weight(1f), data?.fromBlockList ?: 0, stringResource(R.string.from_blocklist))
                Spacer(Modifier.size(DimensionResources.dp(16)))
                ViewUtils.StatCounter(Modifier.weight(1f), data?.fromCategory ?: 0, stringResource(R.string.from_categories))
            }
        }
    }

    /** One column under the gauge: a 67x9 bar in [barColor], the count in color_1B7EFA and the label. */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.StatColumn(count: Int, labelId: Int, barColor: Int) {
        val typography = AppTheme.typography
        // This needs RowScope so that weight(1f) can share the parent row's width. Each column
        // centres its bar and its two texts within its share.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.size(DimensionResources.dp(67), DimensionResources.dp(9))
                    .background(colorResource(barColor), RoundedCornerShape(DimensionResources.dp(3)))
            )
            Spacer(Modifier.height(DimensionResources.dp(2)))
            // The count is shown as a raw integer with no grouping. For example, 1234 is drawn as
            // "1234".
            Text(
                count.toString(),
                style = typography.h5.copy(
                    colorResource(R.color.color_1B7EFA), DimensionResources.textSize(18).sp, FontWeight.SemiBold
                )
            )
            // The positional copy arguments are colour, font size and weight. The label uses 14
            // and normal weight in color_14213D, below the larger 18 semibold count.
            Text(
                stringResource(labelId),
                style = typography.h5.copy(
                    colorResource(R.color.color_14213D), DimensionResources.textSize(14).sp, FontWeight.Normal
                )
            )
        }
    }
}
