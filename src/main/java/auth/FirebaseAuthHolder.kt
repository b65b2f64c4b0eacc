package auth

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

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
}
