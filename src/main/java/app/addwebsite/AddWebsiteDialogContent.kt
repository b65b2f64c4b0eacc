/*
 * Draws the add-website dialog body as one white rounded column and routes both submit paths
 * through remembered ComposeActionLambda objects. The caller owns showDialogState and urlState:
 * the text field writes each keystroke into urlState, and the close icon clears showDialogState,
 * so the dialog is hidden by whichever code reads that flag. The two actions differ only in their
 * kind argument, 0 for the keyboard Done key and 1 for the Add button. The helpers at the end give
 * most text lines the same 29-unit side inset and a start-aligned body1 style.
 */
package app.addwebsite

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.typeface.TypefaceLoader
import app.util.toScaledDp
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * Body of the "add website" dialog: a title row with a close icon, the guide texts, the URL input
 * and the add button.
 */
@Composable
fun AddWebsiteContent(
    showDialogState: MutableState<Boolean>,
    urlState: MutableState<String>,
    activity: Activity,
    viewModel: MainActivityPageViewModel,
) {
    // The keyboard action and the Add button make the same submit.
    val onSubmit = remember(viewModel, showDialogState, activity) {
        // Remembered per view model, dialog flag and activity, so recomposing on each keystroke
        // reuses the action; urlState is not a key, and the same state object stays captured
        // across recompositions.
        ComposeActionLambda(urlState, viewModel, showDialogState, activity, 0)
    }
    val onAdd = remember(viewModel, showDialogState, activity) {
        // Kind 1 is the Add button's action; kind 0 above is the keyboard's.
        ComposeActionLambda(urlState, viewModel, showDialogState, activity, 1)
    }
    // Padding comes before background, so the white rounded card is drawn 16 dp inside the
    // dialog's bounds.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).background(Color.White, RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.fillMaxWidth().height(29.dp))
        // Title row
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 29.toScaledDp(), end = 23.toScaledDp()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the 24 dp close icon, which
            // pushes the icon to the row's end.
            Text(stringResource(R.string.add_website_title), Modifier.weight(1f), colorResource(R.color.black),
                style = style(20, FontWeight.Bold))
            // The only dismiss control in this content.
            Image(
                painter = painterResource(R.drawable.ic_close_purple_bg),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable {
                    // Logs the close click, then clears the caller's flag; the dialog goes away
                    // when the caller stops composing this content.
                    TypefaceLoader.trackClickEvent("keyword", "AddWebsiteDialog", "close")
                    showDialogState.value = false
                },
            )
        }
        // Guide texts
        Spacer(Modifier.fillMaxWidth().height(25.dp))
        // Plain text lines share lineModifier and style, so their left edges line up at 29 scaled
        // units.
        Text(stringResource(R.string.guide), lineModifier(), colorResource(R.color.black), style = style(16, FontWeight.SemiBold))
        Spacer(Modifier.fillMaxWidth().height(10.dp))
        // The step numbers are added here in code, in front of the localized message text.
        Text("1. " + stringResource(R.string.add_website_message_1), lineModifier(), colorResource(R.color.color_53658C),
            style = style(14, FontWeight.Medium))
        Spacer(Modifier.fillMaxWidth().height(14.dp))
        // Indented under step 1.
        Text(stringResource(R.string.add_website_message_2),
            Modifier.fillMaxWidth().padding(start = 49.toScaledDp(), end = 27.toScaledDp()),
            colorResource(R.color.color_1B7EFA), style = style(14, FontWeight.SemiBold))
        Spacer(Modifier.fillMaxWidth().height(14.dp))
        Text("2. " + stringResource(R.string.add_website_message_3), lineModifier(), colorResource(R.color.color_53658C),
            style = style(14, FontWeight.Medium))
        Spacer(Modifier.fillMaxWidth().height(27.dp))
        // Divider
        Spacer(Modifier.fillMaxWidth().height(1.toScaledDp()).background(colorResource(R.color.color_D9D9D9)))
        Spacer(Modifier.fillMaxWidth().height(17.dp))
        // URL input
        Text(stringResource(R.string.enter_url_here), lineModifier(), colorResource(R.color.color_1B7EFA),
            style = style(12, FontWeight.Medium))
        // The box gives the field side insets of 28 and 27 scaled units, and the field fills the
        // width between them.
        Box(Modifier.fillMaxWidth().padding(start = 28.toScaledDp(), end = 27.toScaledDp())) {
            // singleLine with ImeAction.Done makes the keyboard's action key call onSubmit;
            // KeyboardType.Uri asks for a keyboard suited to typing URLs.
            TextField(
                value = urlState.value,
                onValueChange = { urlState.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.add_website_hint_new)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.color_53658C),
                    backgroundColor = Color.White,
                    focusedIndicatorColor = colorResource(R.color.color_D2B9FD),
                ),
            )
        }
        // Add button
        Spacer(Modifier.fillMaxWidth().height(12.dp))
        // RoundedCornerShape(50) means 50 percent corners, so both ends of the button are fully
        // rounded.
        Button(
            onClick = { onAdd() },
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_1B7EFA)),
        ) {
            Text(stringResource(R.string.add), color = colorResource(R.color.white))
        }
        Spacer(Modifier.fillMaxWidth().height(42.dp))
    }
}

/**
 * Shared horizontal inset for the dialog's text lines; toScaledDp scales the 29 units.
 */
private fun lineModifier() = Modifier.fillMaxWidth().padding(horizontal = 29.toScaledDp())

/**
 * Each call copies body1 with a new size and weight; for example, style(14, FontWeight.Medium)
 * gives 14 sp medium, start-aligned text.
 */
private fun style(size: Int, weight: FontWeight): TextStyle =
    AppTheme.typography.body1.copy(fontSize = size.sp, fontWeight = weight, textAlign = TextAlign.Start)
