/*
 * Draws the accessibility-permission screen as an extension on TypefaceLoader's companion: a
 * scrolling list of explanation blocks, with a fixed button row laid over its bottom. PromptBlock
 * draws each block. Both buttons hand their tap to AccessibilityPromptAction: "Not now" passes the
 * main page view model and code 2, and "Agree" passes the activity and code 3. The view model is
 * the activity-scoped one, so other screens of the same activity share it. The screen must be
 * hosted where LocalContext is an Activity, or the cast throws.
 */
package app.typeface

import android.app.Activity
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import normelor.signin.AccessibilityPromptAction
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The accessibility-permission prompt: what the permission is for, then "Not now" and "Agree"
 * side by side at the bottom. "Agree" opens the system accessibility settings.
 */
@Composable
fun TypefaceLoader.Companion.AgreementPrompt() {
    // The Agree button needs the activity as its AccessibilityPromptAction target.
    val activity = LocalContext.current as Activity
    val model: MainActivityPageViewModel = mavericksActivityViewModel()
    // The box stacks the buttons over the list, and fillMaxSize lets BottomCenter reach the bottom
    // of the screen.
    Box(Modifier.background(colorResource(R.color.color_FBF8FF)).fillMaxSize()) {
        LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
            // Only this first block has a picture, and it has a title but no message.
            item { PromptBlock(R.drawable.ic_accessibility, R.string.accessibility_permission_page_message) }
            item { PromptBlock(null, R.string.accessibility_permission_page_description_t1, R.string.accessibility_permission_page_description_m1) }
            item { PromptBlock(null, R.string.accessibility_permission_page_description_t2, R.string.accessibility_permission_page_description_m2) }
            item { PromptBlock(null, R.string.accessibility_permission_page_description_t3, R.string.accessibility_permission_page_description_m3) }
            // The trailing 120 spacer lets the last block scroll clear of the button row laid over
            // the bottom.
            item { Spacer(Modifier.height(120.dp)) }
        }
        // The button column is pinned to the bottom center of the box.
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(20.dp))
            // SpaceEvenly puts equal gaps before, between and after the two fixed-width buttons.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                // One style serves both labels: body1 at size 16, Medium weight, with centred
                // text.
                val style = MaterialTheme.typography.body1.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
                // Both buttons share width 172, corner radius 10 and padding 13.
                Text(
                    stringResource(R.string.not_now),
                    Modifier.width(172.dp).background(colorResource(R.color.sign_in_sign_up_button), RoundedCornerShape(10.dp))
                        .padding(13.dp).clickable { AccessibilityPromptAction(model, 2).invoke() },
                    color = Color.White, style = style
                )
                // As with "Not now", clickable follows padding, so only the area inside the 13
                // padding takes taps. Each tap builds a new AccessibilityPromptAction.
                Text(
                    stringResource(R.string.agree),
                    Modifier.width(172.dp).background(colorResource(R.color.color_F59B26), RoundedCornerShape(10.dp))
                        .padding(13.dp).clickable { AccessibilityPromptAction(activity, 3).invoke() },
                    color = Color.White, style = style
                )
            }
            // The bottom spacer keeps the buttons 20 above the edge of the screen.
            Spacer(Modifier.height(20.dp))
        }
    }
}

// One block of the prompt's list: an optional picture, a title and an optional message.
@Composable
private fun PromptBlock(icon: Int?, title: Int, message: Int? = null) {
    // Each block is padded 24 at the sides and 12 above and below, and centres its content.
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null icon skips the picture, as in the three description blocks.
        if (icon != null) Image(painterResource(icon), null, Modifier.size(96.dp))
        Text(stringResource(title), color = colorResource(R.color.color_14213D), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        // The title is 18 SemiBold and the message 14 regular, each in its own colour resource.
        if (message != null) Text(stringResource(message), color = colorResource(R.color.color_53658C), fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}
