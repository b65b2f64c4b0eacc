/*
 * Creates a new email/password account from the Compose field values, then syncs the premium plan
 * and runs the success step on the main thread. It follows the same steps as the email sign-in
 * flow but also receives the email error state holders, so an address that is already in use can
 * be reported under the email field. Both exits clear the loading flag set by SignInClickHandler.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AuthManager
import app.premium.PremiumSyncManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

class EmailSignUpCoroutine(
    private val context: Context,
    private val signInViewModel: SignInPageViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val emailErrorState: MutableState<Boolean>,
    private val emailErrorMessage: MutableState<String>,
    private val mainViewModel: MainActivityPageViewModel,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        try {
            val email = emailState.value
            val password = passwordState.value

            if (AuthManager.firebaseAuth == null) {
                AuthManager.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val auth = AuthManager.firebaseAuth
            auth?.createUserWithEmailAndPassword(email, password)?.await()

        } catch (e: Exception) {
            // Only an address collision produces feedback here; any other exception just clears
            // the loading flag and returns without a message.
            if (e is FirebaseAuthUserCollisionException) {
                withContext(Dispatchers.Main) {
                    EmailExistsCoroutine(emailErrorState, emailErrorMessage, null).invoke(this, null)
                }
            }
            signInViewModel.updateState(false)
            return
        }

        // Reached only when account creation did not throw, so the premium sync runs for the newly
        // created account.
        PremiumSyncManager.syncPremiumPlan(context)
        withContext(Dispatchers.Main) {
            SignInSuccessCoroutine(signInViewModel, mainViewModel, onSuccess, null).invoke(this, null)
        }
        signInViewModel.updateState(false)
    }
}
