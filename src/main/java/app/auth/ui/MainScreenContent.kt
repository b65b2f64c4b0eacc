package app.auth.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import android.content.Context
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed straight as lazy list content.
 * The item calls in invoke appear on screen in call order, top to bottom.
 */
class MainScreenContent(
    val isSignedInState: State<Boolean>,
    val isBlockerRunningState: State<Boolean>,
    val isAccessibilityEnabledState: State<Boolean>,
    val isOverlayPermissionGrantedState: State<Boolean>,
    val emailState: State<String>,
    val passwordState: State<String>,
    val rememberMeState: State<Boolean>,
    val statusState: State<String>,
    val errorState: State<String>,
    val loadingState: State<Boolean>,
    val signInPageViewModel: SignInPageViewModel,
    val scope: CoroutineScope,
    val context: Context,
    val viewModel: MainActivityPageViewModel,
    val navigateHome: () -> Unit,
    val activityCallbacks: androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ItemContent(ItemKind.SpacerHeight60))
        scope.item(content = ItemContent(ItemKind.WebsiteBlockerIcon))
        scope.item(content = ItemContent(ItemKind.SpacerHeight20Second))
        scope.item { SignInStatusHeader(isSignedInState) }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Third))
        scope.item {
            PermissionStatusSection(
                isBlockerRunningState,
                isAccessibilityEnabledState,
                isOverlayPermissionGrantedState
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight16))
        scope.item { CredentialFields(emailState, passwordState, isSignedInState, rememberMeState) }
        // The flag is read while the list content is built, so the spacer and messages are added
        // only when signed in at that point. Otherwise CredentialFields is followed directly by
        // the 40-unit spacer.
        if (isSignedInState.value) {
            scope.item(content = ItemContent(ItemKind.SpacerHeight16Default))
            scope.item { SignInMessages(statusState, errorState, loadingState) }
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40))
        scope.item {
            SignInActions(
                this@MainScreenContent.scope,
                isBlockerRunningState,
                isAccessibilityEnabledState,
                isOverlayPermissionGrantedState,
                emailState,
                rememberMeState,
                isSignedInState,
                statusState,
                loadingState,
                context,
                activityCallbacks,
                viewModel,
                signInPageViewModel,
                navigateHome
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight20))
        scope.item { SignInOptions(isSignedInState, isAccessibilityEnabledState, rememberMeState, loadingState) }
        scope.item(content = ItemContent(ItemKind.SpacerHeight30))
        scope.item(content = ItemContent(ItemKind.OrDivider))
        scope.item(content = ItemContent(ItemKind.SpacerHeight30Trailing))
        scope.item {
            GoogleSignInSection(
                this@MainScreenContent.scope,
                context,
                activityCallbacks,
                viewModel,
                signInPageViewModel,
                navigateHome
            )
        }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Trailing))
        scope.item { FooterLinks(context) }
        scope.item(content = ItemContent(ItemKind.SpacerHeight40Second))
    }
}
