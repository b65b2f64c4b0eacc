/*
 * Draws one settings row: a leading image, a title with a crown icon when the user is not premium,
 * a subtitle, and a toggle switch at the end. The switch's change handler is a
 * PremiumSwitchHandler built from the row's inputs and kept with remember. ToggleSwitch therefore
 * gets the same handler object across recompositions until one of the keyed inputs changes. The
 * title and subtitle column takes whatever width the image, spacers and switch leave.
 */
package app.addwebsite

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typeface.TypefaceLoader
import app.typeface.ToggleSwitch
import app.addwebsite.PremiumSwitchHandler as SwitchChangeHandler
import dimens.dimen
import dimens.sp
import org.syretec.normelor.R

// dimenId selects one of two layouts: 0 centres the row vertically and uses the larger icon,
// any other value keeps the row's top alignment and uses the smaller icon
@Composable
fun BrowserListSection(
    dimenId: Int,
    painter: Painter,
    isChecked: Boolean,
    isPremium: Boolean,
    title: String,
    context: Context,
    onClick: (Boolean) -> Unit,
    subtitle: String,
    layoutId: String
) {

    // The 13 horizontal and 15 vertical padding units pass through dimen, so the real size depends
    // on that helper's scaling rather than being raw dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimen(13),
                vertical = dimen(15)
            ),
        verticalAlignment = if (dimenId == 0) Alignment.CenterVertically else Alignment.Top
    ) {

        // contentDescription is null, so accessibility services treat the leading image as
        // decorative and read only the texts.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(dimen(if (dimenId == 0) 46 else 24))
        )

        Spacer(
            modifier = Modifier.width(dimen(12))
        )

        // weight(1f) gives this column all width left after the image, both 12-unit spacers and
        // the switch, so a long title or subtitle wraps instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = sp(14).sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                // The crown and its 5-unit gap appear only for non-premium users; premium users
                // see the title alone.
                if (!isPremium) {
                    Spacer(
                        modifier = Modifier.size(dimen(5))
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_crown),
                        contentDescription = null,
                        modifier = Modifier.size(dimen(20)),
                        tint = colorResource(R.color.color_F59B26)
                    )
                }
            }

            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = sp(12).sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }

        Spacer(
            modifier = Modifier.width(dimen(12))
        )

        // The keys are isChecked, isPremium, layoutId, context and onClick, so a change to any of
        // them builds a fresh handler on the next recomposition.
        val onCheckedChange = remember(isChecked, isPremium, layoutId, context, onClick) {
            SwitchChangeHandler(isChecked, isPremium, layoutId, context, onClick, dimenId)
        }
        // The switch position comes from isChecked as passed in; a tap is routed to the cached
        // handler above, which receives the new Boolean.
        TypefaceLoader.ToggleSwitch(isChecked, onCheckedChange = onCheckedChange)
    }
}
