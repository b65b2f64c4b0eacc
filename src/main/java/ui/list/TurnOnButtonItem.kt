/*
 * Draws a full-width button that opens a system settings screen from the activity it is given.
 */
package ui.list

import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.syretec.normelor.R
import components.AppButton

@Composable
internal fun TurnOnButtonItem(activity: ComponentActivity) {
    // The 16dp horizontal padding insets the button from the screen edges.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp)) {
        // The label and both colors come from resources. The other arguments are positional
        // literals, so their order must match AppButton's parameter list.
        AppButton(
            stringResource(R.string.turn_on),
            colorResource(R.color.white),
            colorResource(R.color.color_F59B26),
            false,
            null,
            0L
        ) {
            // Opens the system network settings
            activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
