/*
 * Signs in with a Google ID token and reports the outcome on the main thread. run first asks
 * GoogleSignInHelper for a pair of token string and flag: an empty token shows a generic error
 * toast, a non-empty token with a false flag hands the whole pair to ShowMessageCoroutine, and
 * only a non-empty token with a true flag becomes a Firebase credential. The class is itself a
 * suspend function of CoroutineScope, so it can be launched directly, and the loading flag is
 * cleared on every exit.
 */
package app.auth.ui

import android.content.Context
import app.auth.AuthManager
import app.auth.google.GoogleSignInHelper
import app.premium.PremiumSyncManager
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

class GoogleSignInCoroutine(
    private val context: Context,
    private val signInViewModel: SignInPageViewModel,
    private val mainViewModel: MainActivityPageViewModel,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** GoogleSignInAction's form: the trailing continuation is unused, the instance is launched as it is. */
    constructor(
        context: Context, signInViewModel: SignInPageViewModel, mainViewModel: MainActivityPageViewModel,
        onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Any?,
    ) : this(context, signInViewModel, mainViewModel, onSuccess)

    /**
     * The scope argument is ignored; launching the instance runs exactly the same flow as calling
     * run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val tokenResult = GoogleSignInHelper.requestToken(context)

        if (tokenResult.first.length == 0) {
            signInViewModel.updateState(false)
            withContext(Dispatchers.Main) {
                ShowErrorToastCoroutine(context).run()
            }
            return
        }

        if (tokenResult.first.length > 0 && !tokenResult.second) {
            signInViewModel.updateState(false)
            withContext(Dispatchers.Main) {
                ShowMessageCoroutine(tokenResult, null).invoke(this, null)
            }
            return
        }

        val credential = GoogleAuthProvider.getCredential(tokenResult.first, null)

        val auth = AuthManager.getAuth()
        // Stays false when there is no auth object or no current user, which routes those cases to
        // a plain credential sign-in.
        var isAnonymous = false

        auth?.let {
            val firebaseUser = it.currentUser
            isAnonymous = firebaseUser?.isAnonymous == true
        }

        // An anonymous user gets the Google account linked; if linking fails, sign in instead
        val success = if (!isAnonymous) {
            AuthManager.signInWithCredential(credential, context)
        } else {
            AuthManager.linkWithCredential(credential) ||
                AuthManager.signInWithCredential(credential, context)
        }

        // A failed sign-in skips the premium sync but still reaches the result step, which is
        // handed the false result.
        if (success) {
            PremiumSyncManager.syncPremiumPlan(context)
        }

        withContext(Dispatchers.Main) {
            SignInResultCoroutine(success, signInViewModel, mainViewModel, onSuccess, null).invoke(this, null)
        }
        // The loading flag set by GoogleSignInAction is cleared on both outcomes.
        signInViewModel.updateState(false)
    }
}
