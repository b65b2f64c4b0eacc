/*
 * A Material 3 outlined text field wired to a caller-owned TextFieldValue state and styled white
 * for a dark background.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.dimens.DimensionResources

/**
 * The rating popup's feedback box: white text on the black panel, [hint] while empty, between
 * [minLines] and [maxLines] lines high; what is typed goes into [feedbackText].
 */
@Composable
fun FeedbackTextField(hint: String, feedbackText: MutableState<TextFieldValue>, minLines: Int, maxLines: Int) {
    // onValueChange stores the whole TextFieldValue, so the cursor and selection survive along
    // with the text. Compose requires minLines to be at least 1 and no greater than maxLines, and
    // throws IllegalArgumentException otherwise. The placeholder and the unfocused border share
    // 0.54 white alpha; focus makes the border solid white.
    OutlinedTextField(
        value = feedbackText.value,
        onValueChange = { feedbackText.value = it },
        modifier = Modifier.fillMaxWidth(1f),
        placeholder = { Text(hint, color = Color.White.copy(alpha = 0.54f)) },
        minLines = minLines,
        maxLines = maxLines,
        shape = RoundedCornerShape(DimensionResources.scaledDp(12)),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White, unfocusedTextColor = Color.White,
            focusedBorderColor = Color.White, unfocusedBorderColor = Color.White.copy(alpha = 0.54f),
            cursorColor = Color.White
        )
    )
}
