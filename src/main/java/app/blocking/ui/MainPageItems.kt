/*
 * Supplies the pieces MainPageListContent places into its lazy list. Most are LazyItemScope
 * extensions that hand their scope on to BlocklistItems members and put a spacer before their
 * content, so each gap sits above the item it belongs to. Only two pieces lead off the page: the
 * upgrade button opens the premium screen with OnboardingSource.FROM_FLOATING, and
 * SupportedBrowsersCard passes taps to its caller. Several pieces are spacing only or emit
 * nothing, so the list keeps the same sequence of items whatever each one draws.
 */
package app.blocking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.premium.PremiumNavigator
import app.util.toScaledDp
import app.util.toScaledFontSize
import org.syretec.normelor.R
import source.OnboardingSource
import theme.AppTypography

// The items MainPageListContent emits: BlocklistItems' entries, in page order, and the
// supported-browsers card of the page.

@Composable
fun LazyItemScope.BlocklistTitle() {
    // The 30 spacer comes first, which puts the gap above the title.
    BlocklistItems.SpacerSmall30(this)
    BlocklistItems.BlocklistWhitelistTitle(this)
}

@Composable
fun LazyItemScope.BlocklistMessage() {
    BlocklistItems.SpacerSmall6(this)
    BlocklistItems.WhitelistPageMessage(this)
}

// The upgrade button for users without premium; it opens the premium screen.
@Composable
fun LazyItemScope.GetPremiumHeader() {
    // The context is captured during composition because onClick runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    BlocklistItems.SpacerSmall19(this)
    // RoundedCornerShape(50) is a percentage, so both ends of the button stay fully rounded at any
    // height.
    Button(
        onClick = { PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.toScaledDp()),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_F59B26)),
        content = BlocklistItems.UpgradeNowButton,
    )
}

/**
 * This uses the same 20 side padding as the upgrade button, so the centred caption lines up under
 * it.
 */
@Composable
fun LazyItemScope.GetPremiumDescription() {
    BlocklistItems.SpacerSmall6(this)
    Text(
        text = stringResource(R.string.unlock_powerful_premium_features),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.toScaledDp()),
        style = AppTypography.body.copy(fontSize = 12.toScaledFontSize().sp, textAlign = TextAlign.Center),
        color = colorResource(R.color.color_53658C),
    )
}

/**
 * The divider sits between a 23 and a 21 spacer, which separates the header block from the
 * browsers card.
 */
@Composable
fun LazyItemScope.BlocklistDivider() {
    BlocklistItems.SpacerSmall23(this)
    BlocklistItems.Divider(this)
    BlocklistItems.SpacerSmall21(this)
}

/**
 * The supported-browsers card: white, rounded 16; a tap runs onClick, which opens the
 * supported-browsers page.
 */
@Composable
fun SupportedBrowsersCard(onClick: () -> Unit) {
    // The 20 side padding matches the other items, so the card has the same width as the header
    // and button.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.toScaledDp()),
        shape = RoundedCornerShape(16.toScaledDp()),
        backgroundColor = colorResource(R.color.white),
    ) {
        // clickable comes before padding in the chain, so the whole inner area, padding included,
        // responds to taps.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(start = 18.toScaledDp(), top = 15.toScaledDp(), end = 17.toScaledDp(), bottom = 15.toScaledDp())
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.ic_web), null, Modifier.size(28.toScaledDp()))
            Spacer(Modifier.width(8.toScaledDp()))
            // weight(1f) gives the label the space between the two icons and pushes the arrow to
            // the end. A long label wraps instead of squeezing the icons.
            Text(
                text = stringResource(R.string.browsers_supported_for_blocking),
                modifier = Modifier.weight(1f),
                style = AppTypography.body.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = 14.toScaledFontSize().sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            Spacer(Modifier.width(8.toScaledDp()))
            Image(painterResource(R.drawable.ic_right_arrow_with_bg), null, Modifier.size(24.toScaledDp()))
        }
    }
}

// The two feature rows only keep the page's spacing.
@Composable
fun LazyItemScope.PremiumFirstFeatureRow() = BlocklistItems.SpacerSmall19(this)

/**
 * This is not a LazyItemScope extension and draws nothing. The list still adds an item for it.
 */
@Composable
fun PremiumSecondFeatureRow() = Unit

@Composable
fun LazyItemScope.AddedWebsitesListSpacer() = BlocklistItems.SpacerSmall21(this)

@Composable
fun LazyItemScope.EmptyAddedWebsitesTitle() = BlocklistItems.EmptyBlocklistMessage(this)

// EmptyBlocklistMessage above already holds the message.
@Composable
fun EmptyAddedWebsitesDescription() = Unit

// Keeps the last row clear of the bottom "Add sites" button.
@Composable
fun LazyItemScope.FinalSpacer() = BlocklistItems.SpacerMedium100(this)
