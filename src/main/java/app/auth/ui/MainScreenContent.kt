/*
 * Builds the sign-in and sign-up screen as a lazy list. The class is itself a function of
 * LazyListScope, so an instance can stand wherever a list-content lambda is expected. invoke adds
 * items from top to bottom: icon, title, email and password fields, an optional confirmation
 * field, submit button, mode switch row, "OR" divider, external sign-in section and footer, with
 * ItemContent spacers between them. The State fields are passed unchanged to the item composables.
 * The coroutine scope, context, launcher, view models and navigation callback are passed to the
 * submit button and the sign-in section.
 */
package app.auth.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Several fields are typed State<*>, so their value type is not fixed here, and they are passed on
 * to the field and button composables as they are.
 */
class MainScreenContent(
    val isSignUpState: State<Boolean>,
    val emailState: State<*>,
    val emailErrorState: State<Boolean>,
    val emailErrorMessageState: State<*>,
    val passwordState: State<String>,
    val passwordVisibleState: State<*>,
    val passwordErrorState: State<Boolean>,
    val confirmPasswordState: State<String>,
    val confirmPasswordVisibleState: State<*>,
    val confirmPasswordErrorState: State<Boolean>,
    val signInPageViewModel: SignInPageViewModel,
    val scope: CoroutineScope,
    val context: Context,
    val viewModel: MainActivityPageViewModel,
    val navigateHome: () -> Unit,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ItemContent(ItemKind.SpacerHeight60))
        scope.item(content = ItemContent(ItemKind.WebsiteBlockerIcon))
        scope.item(content = ItemContent(ItemKind.SpacerHeight20Second))
        scope.item { SignInTitle(isSignUpState) }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Third))
        scope.item {
            EmailField(
                emailState,
                emailErrorState,
                emailErrorMessageState
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight16))
        // The password field gets the sign-up flag as well as its own value, visibility and error
        // states.
        scope.item { PasswordField(passwordState, passwordVisibleState, isSignUpState, passwordErrorState) }
        // The flag is read while the list content is built, so the spacer and the confirmation
        // field are added only in sign-up mode at that point. Otherwise PasswordField is followed
        // directly by the 40-unit spacer.
        if (isSignUpState.value) {
            scope.item(content = ItemContent(ItemKind.SpacerHeight16Default))
            scope.item { ConfirmPasswordField(confirmPasswordState, confirmPasswordVisibleState, confirmPasswordErrorState) }
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40))
        scope.item {
            SubmitButton(
                this@MainScreenContent.scope,
                emailState,
                emailErrorState,
                emailErrorMessageState,
                passwordState,
                passwordErrorState,
                isSignUpState,
                confirmPasswordState,
                confirmPasswordErrorState,
                context,
                launcher,
                viewModel,
                signInPageViewModel,
                navigateHome
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight20))
        // The mode switch row gets the sign-up flag together with all three error states.
        scope.item { SignUpSwitchRow(isSignUpState, emailErrorState, passwordErrorState, confirmPasswordErrorState) }
        scope.item(content = ItemContent(ItemKind.SpacerHeight30))
        scope.item(content = ItemContent(ItemKind.OrDivider))
        scope.item(content = ItemContent(ItemKind.SpacerHeight30Trailing))
        scope.item {
            GoogleSignInSection(
                this@MainScreenContent.scope,
                context,
                launcher,
                viewModel,
                signInPageViewModel,
                navigateHome
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Trailing))
        scope.item { FooterLinks(context) }
        // A 40-unit spacer ends the list after the footer links.
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Second))
    }
}
