/*
 * Handles the sign-in page's submit click: it checks connectivity, validates the typed email, the
 * password and, in sign-up mode, the confirmation, then launches the matching email coroutine on
 * the IO dispatcher. Validation stops at the first failing check and sets only that field's error
 * flag, so each click raises at most one new error. Before a coroutine is launched the click is
 * tracked and the page's loading flag is set to true; the launched coroutine is what clears it.
 */
package app.auth.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Patterns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.typeface.TypefaceLoader
import app.util.ViewUtils.appContext
import logging.Logger
import org.syretec.normelor.R
import app.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

class SignInClickHandler(
    private val coroutineScope: CoroutineScope,
    private val emailState: MutableState<String>,
    private val emailErrorState: MutableState<Boolean>,
    private val emailErrorMessage: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val passwordErrorState: MutableState<Boolean>,
    private val isSignUpState: MutableState<Boolean>,
    private val confirmPasswordState: MutableState<String>,
    private val confirmPasswordErrorState: MutableState<Boolean>,
    private val context: Context,
    private val navigator: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mainViewModel: MainActivityPageViewModel,
    private val signInViewModel: SignInPageViewModel,
    private val onSuccess: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        // Any failure while querying connectivity is logged and treated as offline, so the user is
        // sent to settings rather than the click throwing.
        val hasInternet = try {
            val connectivityManager = appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork != null && activeNetwork.isConnected
        } catch (e: Exception) {
            Logger.logError()
            false
        }

        if (!hasInternet) {
            // Offline clicks open the system settings screen through the caller's result launcher
            // and show a no-internet toast; no field validation runs.
            val intent = Intent(Settings.ACTION_SETTINGS)
            navigator.launch(intent)
            ToastHelper.fromResource(appContext(), R.string.no_internet_desc).show()
            return
        }

        val emailEmpty = emailState.value.length == 0
        // An address must fully match the platform email pattern; empty and malformed input get
        // the same message.
        val emailInvalid = !Patterns.EMAIL_ADDRESS.matcher(emailState.value).matches()

        if (emailEmpty || emailInvalid) {
            emailErrorState.value = true
            emailErrorMessage.value = appContext().resources.getString(
                R.string.please_enter_valid_email
            )
            return
        }

        // Six characters is the minimum: a five-character password such as "abcde" sets the
        // password error and stops, while "abcdef" passes.
        if (passwordState.value.length < 6) {
            passwordErrorState.value = true
            return
        }

        if (isSignUpState.value) {
            // The confirmation is compared only in sign-up mode; sign-in ignores the confirmation
            // field entirely.
            if (confirmPasswordState.value != passwordState.value) {
                confirmPasswordErrorState.value = true
                return
            }

            TypefaceLoader.trackClickEvent("signup", "SignInPageEmail", "EmailSignUpButton")
            signInViewModel.updateState(true)

            coroutineScope.launch(Dispatchers.IO) {
                EmailSignUpCoroutine(
                    context,
                    signInViewModel,
                    emailState,
                    passwordState,
                    emailErrorState,
                    emailErrorMessage,
                    mainViewModel,
                    onSuccess
                ).run()
            }
        } else {
            TypefaceLoader.trackClickEvent("signin", "SignInPageEmail", "EmailSignInButton")
            signInViewModel.updateState(true)

            coroutineScope.launch(Dispatchers.IO) {
                EmailSignInCoroutine(
                    context,
                    signInViewModel,
                    emailState,
                    passwordState,
                    mainViewModel,
                    onSuccess
                ).run()
            }
        }
    }
}
