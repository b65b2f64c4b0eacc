/*
 * Provides the three fixed parts of the offline screen: an illustration and two centered texts
 * taken from app resources. None of these composables takes parameters, so their content changes
 * only through the resources and the shared text color.
 */
package ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import theme.PrimaryTextColor

@Composable
internal fun NoInternetIllustration() {
    // With a null contentDescription, accessibility services skip the image. Crop scales the
    // drawable to fill its bounds and keeps its aspect ratio.
    Image(
        painter = painterResource(R.drawable.bg_no_internet),
        contentDescription = null,
        modifier = Modifier.width(320.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
internal fun NoInternetTitle() {
    // Starts from the theme's h5 style and overrides only size, weight and alignment, so the other
    // h5 settings still follow the theme.
    Text(
        text = stringResource(R.string.no_internet_title),
        color = PrimaryTextColor,
        style = MaterialTheme.typography.h5.copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
internal fun NoInternetDescription() {
    // The text fills the width less 36dp on each side, so the centered lines wrap inside those
    // margins.
    Text(
        text = stringResource(R.string.no_internet_desc),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp, vertical = 0.dp),
        color = PrimaryTextColor,
        style = MaterialTheme.typography.h5.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    )
}
