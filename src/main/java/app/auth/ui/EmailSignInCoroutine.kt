/*
 * Signs in an existing user with the email and password held in the Compose state, then syncs the
 * premium plan and runs the completion step on the main thread. SignInClickHandler starts it on
 * the IO dispatcher after setting the page's loading flag, and both exits of run clear that flag
 * again.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AuthManager
import app.premium.PremiumSyncManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

class EmailSignInCoroutine(
    private val context: Context,
    private val signInViewModel: SignInPageViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val mainViewModel: MainActivityPageViewModel,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        try {
            val email = emailState.value
            val password = passwordState.value

            // The shared FirebaseAuth is created lazily from the default FirebaseApp, so the first
            // email flow to run stores it in AuthManager for later calls.
            if (AuthManager.firebaseAuth == null) {
                AuthManager.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val auth = AuthManager.firebaseAuth
            // await suspends until the Firebase task finishes and rethrows its failure, so
            // rejected credentials land in the catch block instead of reaching the premium sync.
            auth?.signInWithEmailAndPassword(email, password)?.await()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                InvalidCredentialsCoroutine(2, null).invoke(this, null)
            }
            signInViewModel.updateState(false)
            return
        }
        PremiumSyncManager.syncPremiumPlan(context)
        withContext(Dispatchers.Main) {
            SignInCompleteCoroutine(signInViewModel, mainViewModel, onSuccess, null).invoke(this, null)
        }
        signInViewModel.updateState(false)
    }
}
