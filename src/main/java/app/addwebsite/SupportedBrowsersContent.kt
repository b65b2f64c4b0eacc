/*
 * Shows the heading and body text of the supported browsers card. An icon and a bold heading share
 * a row, followed by a 7-unit gap and the list of browsers in smaller, lighter text.
 */
package app.addwebsite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.dimen
import dimens.sp
import org.syretec.normelor.R

@Composable
fun SupportedBrowsersContent() {
    // Children are centred horizontally, but the row fills the full width and the list text wraps
    // at the column width, so centring only shows when the list text is shorter than one line.
    Column(
        modifier = Modifier.padding(
            horizontal = dimen(18),
            vertical = dimen(15)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // fillMaxWidth keeps the icon and heading at the start edge instead of being centred by
        // the parent column.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // icon

            Image(
                painter = painterResource(id = R.drawable.ic_web),
                contentDescription = null,
                modifier = Modifier.size(dimen(28)),
                contentScale = ContentScale.Fit
            )

            // size sets both width and height to 7 units; inside the row only the width matters,
            // as the horizontal gap between icon and heading.
            Spacer(Modifier.size(dimen(7)))

            Text(
                text = stringResource(R.string.browsers_supported_for_blocking),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = sp(14).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
            )
        }

        // Here only the height matters, as the vertical gap between the heading row and the list
        // text.
        Spacer(
            modifier = Modifier.size(dimen(7))
        )

        // TextAlign.Start keeps wrapped lines of the list aligned to the start edge, even though
        // the column centres its children.
        Text(
            text = stringResource(R.string.supported_browser_list),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorResource(R.color.color_53658C),
                fontSize = sp(12).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        )
    }
}
