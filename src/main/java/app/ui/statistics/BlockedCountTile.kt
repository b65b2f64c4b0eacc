/*
 * Draws one statistics tile as a callable object: the count in large text with a smaller tag
 * beside it on one line, and the label under them. Build it with the label and count, then invoke
 * it inside a composition. Every size comes from DimensionResources and every text style is
 * AppTheme's h5 with a new colour, size and weight.
 */
package app.ui.statistics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.dimens.DimensionResources
import org.syretec.normelor.R

/**
 * Shows the blocked [count] with its tag and the [label] below it.
 */
class BlockedCountItem(
    val label: String,
    val count: Int
) {
    @Composable
    operator fun invoke() {
        val typography = AppTheme.typography
        // The padding values go in the order start 12, top 9, end 9, bottom 15.
        Column(
            Modifier.padding(
                DimensionResources.dp(12), DimensionResources.dp(9),
                DimensionResources.dp(9), DimensionResources.dp(15)
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Inner row holding the count and the tag.
            Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
                // Counts below 10 get a leading zero, so 7 shows as "07" and 12 stays "12".
                val countText = if (count < 10) "0$count" else count.toString()
                // h5.copy takes colour, font size and weight by position, so the count is drawn at
                // 30 in Medium weight.
                Text(
                    countText,
                    style = typography.h5.copy(
                        colorResource(R.color.color_14213D), DimensionResources.textSize(30).sp,
                        FontWeight.Medium
                    )
                )
                // A spacer of 4 separates count from tag; size sets width and height alike, but
                // only the width matters in the row. The tag's top padding of 8 then sits it lower
                // than the centred count.
                Spacer(Modifier.size(DimensionResources.dp(4)))
                // The tag is Normal weight, while the count and the label are Medium.
                Text(
                    stringResource(R.string.blocked_tag),
                    Modifier.padding(top = DimensionResources.dp(8)),
                    style = typography.h5.copy(
                        colorResource(R.color.color_14213D), DimensionResources.textSize(14).sp,
                        FontWeight.Normal
                    )
                )
            }
            // The label sits under the row at 14 Medium, aligned to the start by the column.
            Text(
                label,
                style = typography.h5.copy(
                    colorResource(R.color.color_F59B26), DimensionResources.textSize(14).sp,
                    FontWeight.Medium
                )
            )
        }
    }
}
