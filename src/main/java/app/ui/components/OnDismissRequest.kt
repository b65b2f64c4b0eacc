/*
 * Wraps a Material button in the app's orange pill style. BlocklistItems.UpgradeNowButton supplies
 * its content, and a tap goes straight to the caller's onDismiss.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.blocking.ui.BlocklistItems
import org.syretec.normelor.R

/**
 * The limit sheet's button: the crown and "Upgrade now" on orange; a tap runs onDismiss.
 */
@Composable
fun OnDismissRequest(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // RoundedCornerShape(50) is a percentage, so each end is a half circle at any height.
    Button(
        onClick = onDismiss,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_F59B26)),
        content = BlocklistItems.UpgradeNowButton,
    )
}
