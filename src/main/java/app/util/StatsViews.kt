/*
 * Two statistics widgets written as extensions on ViewUtils: a Canvas gauge with the percentage
 * text over it, and a bordered counter tile. Sizes go through DimensionResources and colours
 * through app colour resources.
 */
package app.util

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.dimens.DimensionResources
import app.ui.statistics.BlockedCountItem
import app.ui.statistics.ProgressArcDrawer
import com.airbnb.mvrx.Async
import org.syretec.normelor.R

/**
 * The statistics gauge: [percent] (0..100) of the 201 degree arc in [openedColor], the rest in
 * [blockedColor] (ProgressArcDrawer), with the percentage in the middle.
 */
@Composable
fun ViewUtils.StatsCircle(modifier: Modifier?, percent: Int, openedColor: Color, blockedColor: Color, data: Async<*>) {
    // A null modifier falls back to the empty Modifier. The Box always spans the full width and
    // places its children at top centre.
    Box((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // percent becomes a sweep in degrees: 50 gives 50 × 201 / 100 = 100.5, and 100 gives the
        // full 201. The Canvas sits 20 below the Box top and is 200 across, so its centre is 120
        // down.
        Canvas(
            Modifier.padding(DimensionResources.dp(20)).size(DimensionResources.dp(200)),
            onDraw = ProgressArcDrawer(percent * 201f / 100f, blockedColor, openedColor)
        )
        // Both children align to TopCenter, so the text's 95 top padding is measured from the same
        // top edge as the Canvas's 20, which places the text over the gauge.
        Text(
            "$percent%",
            Modifier.align(Alignment.TopCenter).padding(top = DimensionResources.dp(95)),
            style = AppTheme.typography.h5.copy(
                colorResource(R.color.color_14213D), DimensionResources.textSize(30).sp, FontWeight.Bold
            )
        )
    }
}

/** One counter tile of the statistics page: a BlockedCountItem in a rounded border. */
@Composable
fun ViewUtils.StatCounter(modifier: Modifier, count: Int, label: String) {
    // The border is drawn over whatever size the caller's modifier sets, with a rounded shape of
    // radius 12. The Box adds no padding, so the item's content shares the border's bounds.
    Box(
        modifier.border(
            DimensionResources.dp(1), colorResource(R.color.color_DFDFDF),
            RoundedCornerShape(DimensionResources.dp(12))
        )
    ) {
        // BlockedCountItem is constructed from the label and count and then invoked, so its
        // composable content is emitted inside this Box.
        BlockedCountItem(label, count)()
    }
}
