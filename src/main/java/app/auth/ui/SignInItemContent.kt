/*
 * Draws the full-width, rounded submit button for the sign-in list item and wires its click to a
 * SignInClickHandler. The handler receives the caller's state holders directly, so the text it
 * validates and the error flags it sets are the same objects the surrounding fields read and
 * write. The button label is driven by the sign-up mode state.
 */
package app.auth.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens.DimensionResources.scaledDp
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

@Composable
public fun LazyItemScope.SignInItemContent(
    signInViewModel: SignInPageViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    mainViewModel: MainActivityPageViewModel,
    onSuccess: () -> Unit,
    navigator: ManagedActivityResultLauncher<Intent, ActivityResult>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    isSignUpState: MutableState<Boolean>,
    emailErrorState: MutableState<Boolean>,
    passwordErrorState: MutableState<Boolean>,
    confirmPasswordState: MutableState<String>,
    confirmPasswordErrorState: MutableState<Boolean>,
    errorMessageState: MutableState<String>
) {

    // Only the view models, scope, context, callback and launcher are keys; the MutableState
    // holders are captured when the handler is built, so passing different holder instances has no
    // effect until one of the keys changes.
    val clickHandler = remember(
        signInViewModel, coroutineScope, context, mainViewModel, onSuccess, navigator
    ) {
        SignInClickHandler(
            coroutineScope,
            emailState,
            emailErrorState,
            errorMessageState,
            passwordState,
            passwordErrorState,
            isSignUpState,
            confirmPasswordState,
            confirmPasswordErrorState,
            context,
            navigator,
            mainViewModel,
            signInViewModel,
            onSuccess
        )
    }

    Button(
        onClick = clickHandler,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(24))
            .height(scaledDp(56)),
        shape = RoundedCornerShape(scaledDp(50)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2196F3)),
        content = { SignInButtonLabel(isSignUpState) }
    )
}
