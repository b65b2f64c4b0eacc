package org.syretec.normelor.data.models

import androidx.annotation.Keep
import auth.FirebaseAuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/**
 * The uid default is evaluated on every construction, so it picks up the current signed-in user.
 */
@Keep
data class DeleteFirebaseUserParam(
    val uid: String? = defaultUid(),
    val type: String? = "delete_account"
)

// Uid of the signed-in Firebase user, or an empty string when nobody is signed in.
private fun defaultUid(): String {
    /**
     * Fills the shared holder on first use; this throws if the default FirebaseApp is not
     * initialized.
     */
    if (FirebaseAuthHolder.firebaseAuth == null) {
        FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
    }
    return FirebaseAuthHolder.firebaseAuth
        ?.let { it.currentUser?.uid }
        .orEmpty()
}
