/*
 * Acts as a one-argument composable whose result depends on mode. The only public constructor
 * fixes mode 2, which turns the Modifier it receives into a clickable one that fires a
 * NextPageAction. The constructor's target, list and handler are stored in the Any-typed fields
 * isPasswordVisible, isSignUp and showLengthError. invoke casts them back to those types when it
 * builds the action, so in mode 2 the field names don't describe what the fields hold.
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
import app.R
import app.onboarding.NextPageAction
import app.ui.dimens.DimensionResources
import app.theme.AppTheme
import N.K_2

// Mode 0 renders the password field item, mode 1 the sign in / sign up switch item,
// mode 2 is a composed modifier factory that makes its receiver clickable.
class AuthScreenContent private constructor(
    val mode: Int,
    val passwordState: MutableState<*>,
    val isPasswordVisible: Any,
    val isSignUp: Any,
    val showLengthError: Any
) : @Composable (Any?) -> Any? {

    /**
     * Always selects mode 2, and passes state through unchanged as passwordState.
     */
    constructor(
        target: E.d_2,
        items: List<*>,
        handler: G8.c_2,
        state: MutableState<*>
    ) : this(2, state, target, items, handler)

    @Composable
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            // Modes 0 and 1 (the password field and the sign-in / sign-up switch) are in
            // AuthScreenFields.kt, with their constructor.
            else -> {
                // remember keeps one interaction source per call site across recompositions;
                // because indication is null, no press ripple is drawn.
                val interactionSource = remember { MutableInteractionSource() }
                // The receiver must be a Modifier or the cast throws. The other casts hold for
                // objects made by the public constructor, which stores exactly those types. A new
                // NextPageAction is built on every recomposition, since it is not remembered.
                return (receiver as Modifier).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = NextPageAction(
                        isPasswordVisible as E.d_2,
                        isSignUp as List<*>,
                        showLengthError as G8.c_2,
                        passwordState
                    )
                )
            }
        }
    }
}
