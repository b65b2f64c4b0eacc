/*
 * Supplies the home screen's lazy list with ready-made item lambdas and the card container they
 * share. HomeListItems keeps each item as a val, so the list is handed the same lambda instance on
 * every composition, and every spacer comes from one helper that fixes a height in dp. The two
 * LazyListScope.item overloads turn the section objects, whose content runs in a LazyItemScope,
 * into ordinary list items.
 */
package app.addwebsite

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typeface.ToggleSwitch
import app.typeface.TypefaceLoader
import org.syretec.normelor.R

/**
 * The home page's fixed list items, in the slots HomeLazyColumnContent names.
 */
object HomeListItems {
    /**
     * Returns a new lambda on each call; each val below calls it once, so spacer(20) yields one
     * fixed 20 dp gap.
     */
    private fun spacer(height: Int): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(height.dp)) }

    val topSpacer = spacer(20)
    val blockWebsitesTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.block_websites), Modifier.padding(horizontal = 18.dp),
            color = colorResource(R.color.color_14213D), fontSize = 22.sp, fontWeight = FontWeight.Bold
        )
    }
    val accessibilityCardTopSpacer = spacer(16)
    val titleSpacer = spacer(16)
    /**
     * Wraps SupportedBrowsersContent in the shared card with its 16 dp side margins.
     */
    val supportedBrowsersCard: @Composable LazyItemScope.() -> Unit = { HomeCard { SupportedBrowsersContent() } }
    val categoryBlockingTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.category_blocking), Modifier.padding(start = 18.dp, top = 20.dp, bottom = 10.dp),
            color = colorResource(R.color.color_14213D), fontSize = 16.sp, fontWeight = FontWeight.SemiBold
        )
    }
    val bottomSpacer = spacer(30)

    // The accessibility-off card: its switch always shows off and opens the accessibility settings.
    val accessibilityOffCard: @Composable LazyItemScope.() -> Unit = {
        val activity = LocalContext.current as Activity
        HomeCard {
            // The inner 16 dp padding keeps the content off the card's rounded edges.
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ic_accessibility), null, Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) lets the red status text take the free width between the icon and
                    // the switch.
                    Text(
                        stringResource(R.string.accessibility_is_off), Modifier.weight(1f),
                        color = colorResource(R.color.color_FF0000), fontSize = 16.sp, fontWeight = FontWeight.SemiBold
                    )
                    // Remembered per activity, so the handler is rebuilt only when LocalContext
                    // gives a different activity; LocalContext.current must be an Activity, or the
                    // cast above throws ClassCastException.
                    val onCheckedChange = remember(activity) { SwitchToggleHandler(activity, 6) }
                    TypefaceLoader.ToggleSwitch(false, onCheckedChange = onCheckedChange)
                }
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.accessibility_status_card_message), color = colorResource(R.color.color_3C3C3C), fontSize = 13.sp)
            }
        }
    }
    val accessibilityCardBottomSpacer = spacer(16)
    val sectionSpacer = spacer(16)
    val webCurtainSpacer = spacer(16)
}

// The white rounded card the home page's sections sit on.
@Composable
fun HomeCard(background: Color = Color.White, content: @Composable () -> Unit) {
    // Padding comes before background, so the 16 dp margin lies outside the rounded fill; white is
    // only the default, and callers may pass another colour.
    Column(Modifier.padding(horizontal = 16.dp).fillMaxWidth().background(background, RoundedCornerShape(16.dp))) {
        content()
    }
}

// The section items are classes with a LazyItemScope.invoke(); these put them into the list.
fun LazyListScope.item(content: HomePageFilterItem) = item { with(content) { invoke() } }

/**
 * Same adapter for the blocking variant: with(content) brings the section into scope, so its
 * LazyItemScope invoke runs inside the item.
 */
fun LazyListScope.item(content: HomePageFilterItemWithBlocking) = item { with(content) { invoke() } }
