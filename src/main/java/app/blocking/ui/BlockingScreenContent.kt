/*
 * Jetpack Compose pieces for a blocking screen: a row showing one domain with a delete icon, a
 * warning sheet for when a limit is reached, and a full-screen list of supported browsers. The
 * composables keep no state of their own. Visibility is driven by MutableState<Boolean> flags
 * owned by the caller, which the composables set to false to close themselves, and user actions
 * are reported through callbacks. Most sizes and font sizes pass through toScaledDp and
 * toScaledFontSize; the close image uses a fixed 24.dp instead.
 */
package app.blocking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
import app.ui.components.OnDismissRequest
import theme.AppTypography
import app.util.toScaledDp
import app.util.toScaledFontSize

/**
 * The domain text gets weight 1f, so it takes all width left over after the 24 scaled dp icon and
 * pushes the delete icon to the row's right end. Tapping the icon hands the same domain string
 * back to onRemove, and the caller decides what removal does.
 */
@Composable
internal fun DomainItemRow(domain: String, onRemove: (String) -> Unit) {
    Row(
        modifier = Modifier
            .padding(16.toScaledDp())
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = domain,
            modifier = Modifier.weight(1f),
            style = AppTypography.h5.copy(
                color = colorResource(R.color.color_53658C),
                fontSize = 14.toScaledFontSize().sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = null,
            tint = colorResource(R.color.color_FF0000),
            modifier = Modifier
                .size(24.toScaledDp())
                .clickable { onRemove(domain) },
        )
    }
}

/**
 * The sheet has two ways to close. The close image only sets showDialog to false. The dismiss
 * control calls onIgnore and then sets showDialog to false, so onIgnore is reported only through
 * that control.
 */
@Composable
internal fun BlockingWarningSheet(onIgnore: () -> Unit, showDialog: MutableState<Boolean>) {
    // Modifier order sets the layout. The first padding(24) is applied before background, so the
    // white rounded card is inset 24 scaled dp from the sheet's edges. The later horizontal
    // padding(25) insets the content inside the card. Content therefore sits 24 + 25 = 49 scaled
    // dp from each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.toScaledDp())
            .background(Color.White, RoundedCornerShape(20.toScaledDp()))
            .padding(horizontal = 25.toScaledDp()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(22.toScaledDp()))
        // A full-width Box with TopEnd alignment pins the close image to the card's top-right
        // corner, while the texts below stay centred by the Column.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            Image(
                painter = painterResource(R.drawable.ic_close_purple_bg),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { showDialog.value = false },
                contentScale = ContentScale.Crop,
            )
        }
        Text(
            text = stringResource(R.string.limit_reached),
            color = colorResource(R.color.color_F59B26),
            style = AppTypography.h5.copy(
                fontSize = 24.toScaledFontSize().sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(12.toScaledDp()))
        Text(
            text = stringResource(R.string.limit_reached_dialog_message),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.h5.copy(
                fontSize = 16.toScaledFontSize().sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = stringResource(R.string.limit_reached_dialog_message_2),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.h5.copy(
                fontSize = 16.toScaledFontSize().sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(19.toScaledDp()))
        // onIgnore runs before the flag is cleared, so the caller's handler runs while showDialog
        // is still true.
        OnDismissRequest(
            modifier = Modifier.fillMaxWidth(),
            onDismiss = {
                onIgnore()
                showDialog.value = false
            },
        )
        Spacer(modifier = Modifier.height(23.toScaledDp()))
    }
}

/**
 * A full-screen page with a back arrow and a title, followed by one plain Text per browser name.
 * Setting showBrowserList to false is the only way out that this page offers. An empty list shows
 * only the header.
 */
@Composable
internal fun BlockingSupportedBrowsersView(
    supportedBrowsers: List<String>,
    showBrowserList: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.color_FBF8FF)),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(30.toScaledDp()))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 19.toScaledDp()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // composed builds the clickable modifier at composition time for this element. A tap
            // clears showBrowserList either way.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .size(24.toScaledDp())
                    .composed { Modifier.clickable { showBrowserList.value = false } },
            )
            Spacer(modifier = Modifier.width(30.toScaledDp()))
            Text(
                text = stringResource(R.string.browsers_supported_for_blocking),
                style = AppTypography.h5.copy(
                    fontSize = 16.toScaledFontSize().sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        Spacer(modifier = Modifier.size(30.toScaledDp()))
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.toScaledDp())) {
            // No key is given, so items are tracked by position, and repeated browser names each
            // get their own row.
            items(supportedBrowsers) { browser ->
                Text(text = browser)
            }
        }
    }
}
