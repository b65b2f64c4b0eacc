package org.syretec.normelor.data.models

import androidx.annotation.Keep
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import auth.FirebaseAuthHolder

@Keep
data class DeleteUserWebsiteParam(
    // Defaults to the signed-in user's uid, or empty when nobody is signed in
    val uid: String? = run {
        /**
         * Sets the shared holder only while it is empty, so later instances reuse the same auth
         * object.
         */
        if (FirebaseAuthHolder.auth == null) {
            FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val user = FirebaseAuthHolder.auth?.currentUser
        /**
         * A null at the end of the chain also gives "", so the default uid is never null.
         */
        if (user != null) user.uid ?: "" else ""
    },
    val website: String? = ""
)
