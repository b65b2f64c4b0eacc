/*
 * Splits the sign-in page into small composables that take State objects, cast them to
 * MutableState of the needed type, and pass them to the shared row classes. The field rows go to
 * PasswordFieldItems or AuthScreenContent with a mode number, the submit button to
 * SignInItemContent, and Google sign-in and the legal links to their action objects. The casts are
 * unchecked, so callers must pass mutable states with the right value types in the documented
 * order; a wrong value type fails only where that value is read.
 */
package app.auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.dimens.DimensionResources
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel
import org.syretec.normelor.R

/**
 * A composed factory that makes its receiver clickable without a ripple, the click setting state.
 */
fun ModifierFactory(kind: Int, state: MutableState<Boolean>): @Composable Modifier.() -> Modifier = {
    clickable(remember { MutableInteractionSource() }, indication = null) { state.value = true }
}

/** The field placeholders: 14 sp grey text. */
internal object AuthFieldPlaceholders {
    /**
     * Each placeholder is a val, so the same lambda instance is reused on every composition;
     * FieldLabel picks the text by resource id.
     */
    val email: @Composable () -> Unit = { FieldLabel(R.string.your_email_id) }
    val password: @Composable () -> Unit = { FieldLabel(R.string.your_password) }
    val confirmPassword: @Composable () -> Unit = { FieldLabel(R.string.confirm_password_label) }
}

/**
 * Grey 14 scaled-sp text in the theme's font family, so all three placeholders look the same.
 */
@Composable
private fun FieldLabel(id: Int) = Text(
    stringResource(id), color = Color.Gray, fontSize = DimensionResources.scaledSp(14).sp,
    fontFamily = AppTheme.fontFamily,
)

/** The page title: Create account or Login. */
@Composable
internal fun LazyItemScope.SignInTitle(isSignUp: State<Boolean>) = Text(
    stringResource(if (isSignUp.value) R.string.create_account else R.string.login),
    style = AppTheme.typography.body1.copy(
        color = Color.Black, fontSize = DimensionResources.scaledSp(28).sp, fontWeight = FontWeight.ExtraBold,
    ),
)

/** The submit button's label: Sign up or Login, white. */
@Composable
internal fun SignInButtonLabel(isSignUp: State<Boolean>) = Text(
    stringResource(if (isSignUp.value) R.string.sign_up else R.string.login),
    color = Color.White,
    style = AppTheme.typography.body1.copy(fontSize = DimensionResources.scaledSp(16).sp, fontWeight = FontWeight.SemiBold),
)

/** The e-mail field: text, error flag, error text. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.EmailField(email: State<*>, emailError: State<*>, emailMessage: State<*>) =
    PasswordFieldItems(email as MutableState<String>, emailError as MutableState<Boolean>, emailMessage as MutableState<*>, 0)(this)

/** The password field: text, visibility, sign-up mode, length error. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.PasswordField(password: State<*>, visible: State<*>, isSignUp: State<*>, lengthError: State<*>) {
    // Mode 0 selects the password row, and the states are passed in AuthScreenContent's
    // constructor order.
    AuthScreenContent(password as MutableState<*>, visible as MutableState<*>, isSignUp as MutableState<*>, lengthError as MutableState<*>, 0)(null)
}

/** The confirm-password field (sign-up only): text, visibility, mismatch error. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ConfirmPasswordField(confirm: State<*>, visible: State<*>, mismatch: State<*>) =
    PasswordFieldItems(confirm as MutableState<String>, visible as MutableState<Boolean>, mismatch as MutableState<*>, 1)(this)

/** The submit button, in SignInClickHandler's argument order. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.SubmitButton(
    scope: CoroutineScope, email: State<*>, emailError: State<*>, emailMessage: State<*>, password: State<*>,
    passwordError: State<*>, isSignUp: State<*>, confirm: State<*>, confirmError: State<*>, context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, mainViewModel: MainActivityPageViewModel,
    signInViewModel: SignInPageViewModel, onSuccess: () -> Unit,
) = SignInItemContent(
    signInViewModel, scope, context, mainViewModel, onSuccess, launcher, email as MutableState<String>,
    password as MutableState<String>, isSignUp as MutableState<Boolean>, emailError as MutableState<Boolean>,
    passwordError as MutableState<Boolean>, confirm as MutableState<String>, confirmError as MutableState<Boolean>,
    emailMessage as MutableState<String>,
)

/** The "already have an account?" switch row: the mode flag, then the three error flags it clears. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.SignUpSwitchRow(isSignUp: State<*>, emailError: State<*>, passwordError: State<*>, confirmError: State<*>) {
    // Mode 1 reuses the same constructor slots: the sign-up flag goes in the first slot, which
    // that mode reads as a Boolean, and the three error flags fill the other slots.
    AuthScreenContent(isSignUp as MutableState<*>, emailError as MutableState<*>, passwordError as MutableState<*>, confirmError as MutableState<*>, 1)(null)
}

/** The Google button with GoogleSignInAction. */
@Composable
internal fun LazyItemScope.GoogleSignInSection(
    scope: CoroutineScope, context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    mainViewModel: MainActivityPageViewModel, signInViewModel: SignInPageViewModel, onSuccess: () -> Unit,
) {
    // Keyed only on scope and context, so a different launcher, view model or onSuccess passed
    // later is not used until one of those keys changes.
    val action = remember(scope, context) { GoogleSignInAction(scope, context, launcher, mainViewModel, signInViewModel, onSuccess) }
    // Each click calls the one remembered action.
    GoogleSignInButton { action.invoke() }
}

/** Terms of use and Privacy policy links (OpenLegalLinkAction 0 and 1). */
@Composable
internal fun LazyItemScope.FooterLinks(context: Context) = Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
    // Pairs each label with its OpenLegalLinkAction kind, 0 for terms of use and 1 for the privacy
    // policy, and builds a new action on each click; padding comes before clickable, so the 8-unit
    // gaps between the links cannot be tapped.
    listOf(R.string.terms_of_use to 0, R.string.privacy_policy to 1).forEach { (id, kind) ->
        Text(
            stringResource(id), color = Color(0xFF2196F3), fontSize = DimensionResources.scaledSp(14).sp,
            modifier = Modifier.padding(horizontal = DimensionResources.scaledDp(8)).clickable { OpenLegalLinkAction(context, kind).invoke() },
        )
    }
}
