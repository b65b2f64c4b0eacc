/*
 * Draws one settings entry from a SettingsPageDataModel as a white card that can be tapped. The
 * card reads the model's icon, title, message and arrow flag, and the caller supplies the tap
 * action.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * One settings row: icon, title (with the message under it, if any) and an arrow when hasArrow.
 */
@Composable
fun SettingsOptionRow(model: SettingsPageDataModel, onClick: () -> Unit) {
    // Because clickable comes before padding, a tap anywhere on the card, the padding included,
    // runs onClick.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers skip it and rely on the title.
        Image(painterResource(model.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column the space left after the icon and arrow, which pushes
        // the arrow to the end.
        Column(Modifier.weight(1f)) {
            Text(model.title, color = colorResource(R.color.color_14213D), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // An empty message draws nothing, so a one-line row keeps only the title.
            if (model.message.isNotEmpty()) Text(model.message, color = colorResource(R.color.color_53658C), fontSize = 14.sp)
        }
        if (model.hasArrow) {
            Image(painterResource(R.drawable.ic_right_arrow_with_bg), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
