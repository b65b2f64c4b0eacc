package auth

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

/**
 * One shared FirebaseAuth instance, filled on first use; auth and firebaseAuth are the same slot.
 */
object FirebaseAuthHolder {
    var auth: FirebaseAuth? = null

    var firebaseAuth: FirebaseAuth?
        get() = auth
        set(value) {
            auth = value
        }

    fun getInstance(): FirebaseAuth? {
        if (auth == null) {
            auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        return auth
    }

    fun currentUser(): FirebaseUser? = getInstance()?.currentUser

    /** Signs in anonymously when nobody is signed in; true once a user is signed in. */
    suspend fun ensureSignedIn(): Boolean = currentUser() != null ||
        runCatching { getInstance()?.signInAnonymously()?.await()?.user != null }.getOrDefault(false)
}
