package app.auth.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Patterns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.typeface.TypefaceLoader.Companion as Analytics
import app.util.ViewUtils.appContext
import logging.Logger
import org.syretec.normelor.R
import app.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

/**
 * Click handler for the email sign-in and sign-up button. It is a Function0 so it can be passed
 * straight to onClick. Checks run in this order: connectivity, email, password, then confirm
 * password (sign-up only). The first failing check sets its error state and stops, so only one
 * error appears per tap.
 */
class SignInClickHandler(
    private val coroutineScope: CoroutineScope,
    emailState: MutableState<String>,
    emailErrorState: MutableState<Boolean>,
    emailErrorMessage: MutableState<String>,
    passwordState: MutableState<String>,
    passwordErrorState: MutableState<Boolean>,
    isSignUpState: MutableState<Boolean>,
    confirmPasswordState: MutableState<String>,
    confirmPasswordErrorState: MutableState<Boolean>,
    private val context: Context,
    private val navigator: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mainViewModel: MainActivityPageViewModel,
    private val signInViewModel: SignInPageViewModel,
    private val onSuccess: () -> Unit
) : Function0<Unit> {

    private val emailState = emailState
    private val emailErrorState = emailErrorState
    private val emailErrorMessage = emailErrorMessage
    private val passwordState = passwordState
    private val passwordErrorState = passwordErrorState
    private val isSignUpState = isSignUpState
    private val confirmPasswordState = confirmPasswordState
    private val confirmPasswordErrorState = confirmPasswordErrorState

    override fun invoke() {
        // Any exception while reading connectivity counts as offline.
        val hasInternet = try {
            val cm = appContext().getSystemService("connectivity") as ConnectivityManager
            val active = cm.getActiveNetworkInfo()
            active != null && active.isConnected()
        } catch (e: Exception) {
            Logger.logError()
            false
        }

        // When offline, the handler opens system settings and shows a toast. No field validation
        // runs.
        if (!hasInternet) {
            val intent = Intent("android.settings.SETTINGS")
            navigator.launch(intent)
            ToastHelper.fromResource(appContext(), R.string.no_internet_desc).show()
            return
        }

        val emailError = emailState.value.length == 0
        val emailInvalid = !Patterns.EMAIL_ADDRESS.matcher(emailState.value).matches()

        // An empty email and a badly formed email both show the same message.
        if (emailError || emailInvalid) {
            this.emailErrorState.value = true
            val errorMsg = appContext().getResources().getString(
                R.string.please_enter_valid_email
            )
            this.emailErrorMessage.value = errorMsg
            return
        }

        // Passwords shorter than 6 characters are rejected, including an empty one.
        if (passwordState.value.length == 0 || passwordState.value.length < 6) {
            this.passwordErrorState.value = true
            return
        }

        val isSignUp = this.isSignUpState.value
        if (isSignUp) {
            // Confirmation is compared only in sign-up mode. Sign-in ignores it.
            if (this.confirmPasswordState.value != this.passwordState.value) {
                this.confirmPasswordErrorState.value = true
                return
            }

            Analytics.trackClickEvent("signup", "SignInPageEmail", "EmailSignUpButton")
            // The loading state is set before launching. The launched coroutine sets it back to
            // false on both its success and failure paths.
            signInViewModel.updateState(true)

            // Auth calls run on IO. The coroutine switches to Main for UI updates.
            coroutineScope.launch(Dispatchers.IO) {
                EmailSignUpCoroutine(
                    context,
                    signInViewModel,
                    this@SignInClickHandler.emailState,
                    this@SignInClickHandler.passwordState,
                    this@SignInClickHandler.emailErrorState,
                    this@SignInClickHandler.emailErrorMessage,
                    mainViewModel,
                    onSuccess
                ).run()
            }
        } else {
            Analytics.trackClickEvent("signin", "SignInPageEmail", "EmailSignInButton")
            signInViewModel.updateState(true)

            coroutineScope.launch(Dispatchers.IO) {
                EmailSignInCoroutine(
                    context,
                    signInViewModel,
                    this@SignInClickHandler.emailState,
                    this@SignInClickHandler.passwordState,
                    mainViewModel,
                    onSuccess
                ).run()
            }
        }
    }
}
