/*
 * Both the property and getAuth go through FirebaseAuthHolder, so assigning firebaseAuth here
 * changes what every other reader of that holder sees. The two suspend helpers await the Firebase
 * tasks and reduce each outcome to a boolean that the sign-in flows can branch on.
 */
package app.auth

import android.content.Context
import auth.FirebaseAuthHolder
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * The sign-in flows' view of the shared FirebaseAuth (the same slot as FirebaseAuthHolder's).
 */
object AuthManager {
    var firebaseAuth: FirebaseAuth?
        get() = FirebaseAuthHolder.auth
        set(value) {
            FirebaseAuthHolder.auth = value
        }

    fun getAuth(): FirebaseAuth? = FirebaseAuthHolder.getInstance()

    /** Signs in with a Google credential; false on any failure. */
    suspend fun signInWithCredential(credential: AuthCredential, context: Context): Boolean = try {
        // Also false when getAuth() returns null, because the safe-call chain then gives null
        // before any await.
        getAuth()?.signInWithCredential(credential)?.await() != null
    } catch (e: Exception) {
        Logger.logError()
        false
    }

    /** Links the credential to the signed-in (anonymous) user; false when that fails. */
    suspend fun linkWithCredential(credential: AuthCredential): Boolean = try {
        // With no current user the chain is null, so the result is false and no task is started.
        getAuth()?.currentUser?.linkWithCredential(credential)?.await() != null
    } catch (e: Exception) {
        Logger.logError()
        false
    }
}
