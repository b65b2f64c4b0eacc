/*
 * Renders an OnboardingItem's title and message as two centred lines of text, filling the pager
 * page so that vertical centring places them in its middle.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.model.OnboardingItem
import org.syretec.normelor.R

/** One page of the intro pager: its title and message, centred. */
@Composable
fun OnboardingItemContent(item: OnboardingItem) {
    // fillMaxSize gives Arrangement.Center the whole page height to centre in, and the side
    // padding of 24 keeps long text off the edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is 24 bold in the white colour resource, larger than the 16 message below it.
        Text(
            text = stringResource(item.title),
            color = colorResource(R.color.white),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // A gap of 12 separates the title from the message.
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(item.message),
            color = colorResource(R.color.color_A0A0A0),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
