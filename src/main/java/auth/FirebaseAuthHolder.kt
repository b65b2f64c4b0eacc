/*
 * Keeps one lazily fetched FirebaseAuth for the default FirebaseApp and builds sign-in helpers on
 * it: reading the current user, making sure some user is signed in (anonymously if needed), and
 * signing out with a fresh main screen. Every method goes through getInstance, so the first call
 * to any of them fetches the instance.
 */
package auth

import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import org.syretec.normelor.features.mainActivityPage.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

/**
 * One shared FirebaseAuth instance, filled on first use; auth and firebaseAuth are the same slot.
 */
object FirebaseAuthHolder {
    var auth: FirebaseAuth? = null

    /**
     * Writes here replace auth as well; setting null makes the next getInstance fetch the instance
     * again.
     */
    var firebaseAuth: FirebaseAuth?
        get() = auth
        set(value) {
            auth = value
        }

    fun getInstance(): FirebaseAuth? {
        if (auth == null) {
            // FirebaseApp.getInstance() needs the default app to be initialised and throws
            // IllegalStateException otherwise.
            auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        return auth
    }

    fun currentUser(): FirebaseUser? = getInstance()?.currentUser

    /** Signs in anonymously when nobody is signed in; true once a user is signed in. */
    suspend fun ensureSignedIn(): Boolean = currentUser() != null ||
        runCatching { getInstance()?.signInAnonymously()?.await()?.user != null }.getOrDefault(false)

    /**
     * Signs the user out and starts the main screen afresh, without the signed-in user's pages.
     */
    fun clearSession(context: Context) {
        // Signing out comes first, so the MainActivity started next already sees no current user.
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the old task's
        // activities.
        getInstance()?.signOut()
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
