/*
 * Defines fixed pieces of the blocklist screen as composable lambda values rather than functions,
 * so a caller can pass them directly as lazy list item content or as a row-based button's content
 * slot. Lambdas with a LazyItemScope receiver can only run inside a lazy list item. The two with a
 * RowScope receiver need a Row receiver, such as a button's content. None of them hold state, and
 * their order on screen is set wherever they are added. Text sizes and some paddings go through
 * scaledTextSize and scaledDp, while most spacer heights are plain dp values.
 */
package app.blocking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import dimens.scaledDp
import dimens.scaledTextSize
import theme.AppTypography

/**
 * Composable lambdas for the blocklist screen's list items and buttons.
 */
object BlocklistItems {

    /**
     * Fixed at 70dp and not passed through scaledDp, so it ignores the scaling that the texts and
     * paddings use.
     */
    val TopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(70.dp))
    }

    /**
     * Stacks an image above a text, both centred horizontally in a full-width column.
     */
    val EmptyBlocklistMessage: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image. Fit keeps its
            // aspect ratio inside the 150dp box.
            Image(
                painter = painterResource(R.drawable.ic_empty_blocklist),
                contentDescription = null,
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Fit
            )
            // Full width plus TextAlign.Center centres each wrapped line, not just the text block
            // as a whole.
            Text(
                text = stringResource(R.string.blocklist_empty),
                style = AppTypography.body.copy(
                    fontSize = scaledTextSize(16).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.color_F59B26)
            )
        }
    }

    val SpacerMedium100: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * The scaled padding of 14 sets the inner spacing between the button's edge and its label.
     */
    val AddSitesButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_sites),
            modifier = Modifier.padding(scaledDp(14)),
            style = AppTypography.body.copy(
                color = colorResource(id = R.color.white),
                fontSize = scaledTextSize(16).sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }

    val SpacerSmall30: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
    }

    /**
     * Vertical padding is zero, so only the horizontal inset of 20 applies. This matches
     * WhitelistPageMessage, so both texts start at the same edge.
     */
    val BlocklistWhitelistTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.block_list_and_white_list),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(20), vertical = scaledDp(0)),
            style = AppTypography.body.copy(
                fontWeight = FontWeight.Bold,
                fontSize = scaledTextSize(16).sp,
                textAlign = TextAlign.Start
            )
        )
    }

    val SpacerSmall6: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(6.dp))
    }

    val WhitelistPageMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.blocklist_whitelist_page_message),
            style = AppTypography.body.copy(
                fontWeight = FontWeight.SemiBold,
                fontSize = scaledTextSize(14).sp,
                textAlign = TextAlign.Start
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(20), vertical = scaledDp(0)),
            color = colorResource(id = R.color.color_1B7EFA)
        )
    }

    val SpacerSmall23: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(23.dp))
    }

    val SpacerSmall19: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(19.dp))
    }

    /**
     * A Spacer with a background draws a full-width line. Its height is scaled, unlike the
     * fixed-dp spacers around it.
     */
    val Divider: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(scaledDp(1))
                .background(colorResource(id = R.color.color_EDEDED))
        )
    }

    val SpacerSmall21: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(21.dp))
    }

    /**
     * The nested Row fills the width given by the outer RowScope and centres the icon and label as
     * one group, so the pair stays centred at any button width.
     */
    val UpgradeNowButton: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon size is scaled, but the 6dp gap that follows is not.
            Image(
                painter = painterResource(R.drawable.ic_crown),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(20))
            )
            Spacer(Modifier.width(6.dp))
            // Vertical padding of 10 sets the button's height around the label. The colour is set
            // in the style as Color.White, while AddSitesButton takes its white from a colour
            // resource.
            Text(
                text = stringResource(R.string.upgrade_now),
                style = AppTypography.body.copy(
                    fontSize = scaledTextSize(14).sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White
                ),
                modifier = Modifier.padding(vertical = scaledDp(10))
            )
        }
    }
}
