/*
 * Turns each ItemKind value into a composable lambda for a lazy-list item, so a list builder can
 * pass ItemContent(kind) straight in as an item's content. Most kinds become fixed-height spacers,
 * with the height run through scaledDp. The others draw a centered "OR" divider row or a 100-unit
 * icon image. GoogleSignInButton is a separate stateless outlined button that shows a logo and a
 * label and forwards its click callback.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens.DimensionResources.scaledDp
import app.ui.dimens.DimensionResources.scaledSp
import app.theme.AppTheme
import org.syretec.normelor.R

/**
 * Returns a lambda instead of composing directly, so the value can be handed to LazyListScope.item
 * as its content parameter. Several kinds give the same output: SpacerHeight40,
 * SpacerHeight40Trailing, SpacerHeight40Second and SpacerHeight40Third all become a 40-unit spacer
 * and differ only as enum values.
 */
internal fun ItemContent(kind: ItemKind): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        ItemKind.SpacerHeight60 -> SpacerComposable(60)
        ItemKind.SpacerHeight40 -> SpacerComposable(40)
        ItemKind.SpacerHeight20 -> SpacerComposable(20)
        ItemKind.SpacerHeight30 -> SpacerComposable(30)
        ItemKind.OrDivider -> OrDivider()
        ItemKind.SpacerHeight30Trailing -> SpacerComposable(30)
        ItemKind.SpacerHeight40Trailing -> SpacerComposable(40)
        ItemKind.SpacerHeight40Second -> SpacerComposable(40)
        ItemKind.WebsiteBlockerIcon -> WebsiteBlockerIcon()
        ItemKind.SpacerHeight20Second -> SpacerComposable(20)
        ItemKind.SpacerHeight40Third -> SpacerComposable(40)
        ItemKind.SpacerHeight16 -> SpacerComposable(16)
        ItemKind.SpacerHeight16Default -> SpacerComposable(16)
    }
}

@Composable
private fun SpacerComposable(height: Int) {
    // The raw number goes through scaledDp before it reaches Modifier.height; for example,
    // SpacerHeight60 passes 60 here.
    Spacer(Modifier.height(scaledDp(height)))
}

@Composable
private fun OrDivider() {
    // The row spans the full width less 24 scaled units of padding on each side, and it centers
    // the lines and the text vertically.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(24)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers have weight 1f, so they split the width the text leaves equally, and that
        // keeps the label centered.
        Divider(modifier = Modifier.weight(1f), color = Color.LightGray, thickness = scaledDp(1))
        Text(
            text = "OR",
            modifier = Modifier.padding(horizontal = scaledDp(16)),
            style = AppTheme.typography.body1.copy(color = Color.Gray, fontSize = scaledSp(14).sp)
        )
        Divider(modifier = Modifier.weight(1f), color = Color.LightGray, thickness = scaledDp(1))
    }
}

@Composable
internal fun GoogleSignInButton(onClick: () -> Unit) {
    // The callback goes straight to the button, and this composable holds no state of its own.
    OutlinedButton(onClick = onClick) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the logo as decorative, and the label next to it
            // carries the meaning.
            Image(
                painter = painterResource(R.drawable.fui_ic_googleg_color),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(24))
            )
            Spacer(Modifier.width(scaledDp(8)))
            Text(
                text = stringResource(R.string.google_sign_in_button_text),
                color = Color.Black,
                style = AppTheme.typography.body1.copy(fontSize = scaledSp(16).sp, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

@Composable
private fun WebsiteBlockerIcon() {
    // ContentScale.Fit scales the drawable inside the 100-unit square and keeps its aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_website_blocker),
        contentDescription = null,
        modifier = Modifier.size(scaledDp(100)),
        contentScale = ContentScale.Fit
    )
}

/**
 * Declaration order has no effect on rendering. Only the branch each value takes in ItemContent
 * decides its output.
 */
internal enum class ItemKind {
    SpacerHeight60,
    SpacerHeight40,
    SpacerHeight20,
    SpacerHeight30,
    OrDivider,
    SpacerHeight30Trailing,
    SpacerHeight40Trailing,
    SpacerHeight40Second,
    WebsiteBlockerIcon,
    SpacerHeight20Second,
    SpacerHeight40Third,
    SpacerHeight16,
    SpacerHeight16Default
}
