/*
 * Draws one text-field item of a lazy auth list, and the three states take different roles
 * depending on mode. In mode 0, password holds the e-mail text, showError turns on the error look
 * and the message under the field, and showMismatch supplies that message as a String. In the
 * other mode, password holds the confirmation text, showError is the visibility flag shared with
 * the trailing AuthFormContent button, and showMismatch is a Boolean that marks the field as
 * wrong. Edits in either field go through a remembered InputChangeHandler given the text state,
 * one flag state, and 0 or 2.
 */
package app.auth.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import app.ui.dimens.DimensionResources
import app.theme.AppTheme
import androidx.compose.material.TextField

// Lazy list item content; mode 0 renders the e-mail field, any other mode the password confirmation field.
class PasswordFieldItems(
    val password: MutableState<String>,
    val showError: MutableState<Boolean>,
    val showMismatch: MutableState<*>,
    val mode: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionResources.scaledDp(24))
                // Not keyed, so the handler keeps the states from the first composition; here it
                // gets showError, while the other branch gives it showMismatch.
                val onValueChange = remember { InputChangeHandler(password, showError, 0) }
                // Uses an email keyboard with a Next action; isError follows showError, so the red
                // field and the message below always appear together.
                TextField(
                    value = password.value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    placeholder = AuthFieldPlaceholders.email,
                    isError = showError.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(DimensionResources.scaledDp(12)),
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White, focusedIndicatorColor = Color.LightGray, unfocusedIndicatorColor = Color.LightGray)
                )
                // showMismatch.value is cast to String, so in this mode it must hold the message
                // text or composition throws; the 28 dp start inset places the message 4 dp
                // further in than the field's 24.
                if (showError.value) {
                    Text(
                        text = showMismatch.value as String,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = DimensionResources.scaledDp(28),
                                top = DimensionResources.scaledDp(4)
                            ),
                        color = Color.Red,
                        style = AppTheme.typography.body1.copy(
                            fontSize = DimensionResources.scaledSp(12).sp
                        )
                    )
                }
            }
            else -> {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionResources.scaledDp(24))
                // Here showError acts as the visibility flag: true shows the text plainly, false
                // masks each character.
                val visualTransformation =
                    if (showError.value) VisualTransformation.None else PasswordVisualTransformation()
                val onValueChange = remember { InputChangeHandler(password, showMismatch, 2) }
                // The trailing icon is mode 3 of AuthFormContent, a button whose lock icon follows
                // the same showError flag that picks the masking above.
                TextField(
                    value = password.value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    placeholder = AuthFieldPlaceholders.confirmPassword,
                    trailingIcon = { AuthFormContent(3, showError)() },
                    isError = showMismatch.value as Boolean,
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(DimensionResources.scaledDp(12)),
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White, focusedIndicatorColor = Color.LightGray, unfocusedIndicatorColor = Color.LightGray)
                )
                // The cast needs showMismatch to hold a Boolean in this mode, unlike the String it
                // holds in mode 0; the message itself is a fixed resource.
                if (showMismatch.value as Boolean) {
                    Text(
                        text = stringResource(R.string.passwords_do_not_match),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = DimensionResources.scaledDp(28),
                                top = DimensionResources.scaledDp(4)
                            ),
                        color = Color.Red,
                        style = AppTheme.typography.body1.copy(
                            fontSize = DimensionResources.scaledSp(12).sp
                        )
                    )
                }
            }
        }
    }
}
