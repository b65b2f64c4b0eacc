/*
 * Renders one of two sign-in page rows from a single composable callable, chosen by a mode fixed
 * at construction. The public constructor takes four MutableState objects whose meaning depends on
 * the mode: in mode 0 they are the password text, visibility, sign-up flag and length-error flag,
 * while SignUpSwitchRow passes the sign-up flag and then three error flags for mode 1. The generic
 * casts are unchecked, but value casts such as passwordState.value as String throw
 * ClassCastException when a state holds another type.
 */
package app.auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import app.ui.dimens.DimensionResources
import app.theme.AppTheme
import androidx.compose.material.TextField

// Mode 0 renders the password field item, mode 1 the sign in / sign up switch item.
class AuthScreenContent private constructor(
    val mode: Int,
    val passwordState: MutableState<*>,
    val isPasswordVisible: Any,
    val isSignUp: Any,
    val showLengthError: Any
) : @Composable (Any?) -> Any? {

    /**
     * Only modes 0 and 1 draw anything; any other mode draws nothing.
     */
    constructor(
        passwordState: MutableState<*>,
        isPasswordVisible: MutableState<*>,
        isSignUp: MutableState<*>,
        showLengthError: MutableState<*>,
        mode: Int
    ) : this(mode, passwordState, isPasswordVisible, isSignUp, showLengthError)

    /**
     * Returns Unit in every mode; receiver is not read.
     */
    @Composable
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                // Reading the value during composition makes this row recompose whenever the
                // password text changes.
                val value = passwordState.value as String
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionResources.scaledDp(24))
                // The cast itself cannot fail, because it is unchecked; a non-Boolean value would
                // only throw when .value is read as a Boolean.
                val passwordVisible = isPasswordVisible as MutableState<Boolean>
                // PasswordVisualTransformation masks every character, while None shows the text as
                // typed.
                val visualTransformation =
                    if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
                // The IME action is Next while isSignUp is true, so the keyboard moves on instead
                // of closing; otherwise it is Done.
                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = if ((isSignUp as MutableState<Boolean>).value) ImeAction.Next else ImeAction.Done
                )
                // The same flag drives isError on the field and the red hint below, and
                // InputChangeHandler sets it back to false on every edit.
                val lengthError = showLengthError as MutableState<Boolean>
                // This handler is remembered without keys, so it keeps the passwordState and
                // lengthError instances from the first composition.
                val onValueChange = remember { InputChangeHandler(passwordState, lengthError, 1) }
                // The trailing icon is mode 1 of AuthFormContent, a button that toggles
                // passwordVisible, which in turn picks the visualTransformation above.
                TextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    placeholder = AuthFieldPlaceholders.password,
                    trailingIcon = { AuthFormContent(1, passwordVisible)() },
                    isError = lengthError.value,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    shape = RoundedCornerShape(DimensionResources.scaledDp(12)),
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White, focusedIndicatorColor = Color.LightGray, unfocusedIndicatorColor = Color.LightGray)
                )
                // The hint appears only while the flag is true, so the first keystroke after an
                // error hides it again.
                if (lengthError.value) {
                    // The hint is indented 28 scaled units, 4 more than the field's 24-unit inset.
                    Text(
                        text = stringResource(R.string.password_min_length_error),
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
                // Each branch returns Unit explicitly because invoke is declared to return Any?.
                return Unit
            }
            1 -> {
                // The prompt and its action link are centred together on one row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In this mode passwordState holds a Boolean, not the password text. True
                    // shows the sign-in prompt, and a non-Boolean value throws.
                    val text = if (passwordState.value as Boolean) {
                        // For example, a true flag shows already_have_account next to sign_in, and
                        // false shows dont_have_account next to sign_up.
                        stringResource(R.string.already_have_account)
                    } else {
                        stringResource(R.string.dont_have_account)
                    }
                    Text(
                        text = text,
                        style = AppTheme.typography.body1.copy(
                            color = Color.DarkGray,
                            fontSize = DimensionResources.scaledSp(14).sp
                        )
                    )
                    Spacer(
                        modifier = Modifier.width(DimensionResources.scaledDp(4))
                    )
                    // Reads the same flag again to choose the link text, so the prompt and the
                    // link always change together.
                    val action = if (passwordState.value as Boolean) {
                        stringResource(R.string.sign_in)
                    } else {
                        stringResource(R.string.sign_up)
                    }
                    // This is remembered without keys, so the action keeps the four state
                    // instances captured at the first composition.
                    val onClick = remember {
                        // AddWebsiteAction gets the four states in constructor order with kind 0;
                        // in this mode they are the sign-up flag followed by the three error
                        // flags.
                        AddWebsiteAction(
                            passwordState as MutableState<Boolean>,
                            isPasswordVisible as MutableState<Boolean>,
                            isSignUp as MutableState<Boolean>,
                            showLengthError as MutableState<Boolean>,
                            0
                        )
                    }
                    // Only the link text is clickable, and its orange colour is set in code rather
                    // than taken from the theme.
                    Text(
                        text = action,
                        modifier = Modifier.clickable(onClick = onClick),
                        style = AppTheme.typography.body1.copy(
                            color = Color(0xFFF57C00),
                            fontSize = DimensionResources.scaledSp(14).sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
