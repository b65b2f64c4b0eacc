package org.syretec.normelor.data.models

import androidx.annotation.Keep
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import auth.FirebaseAuthHolder

@Keep
data class PremiumDataApiParam(
    // Defaults to the signed-in user's uid, or empty when nobody is signed in
    val uid: String = run {
        /**
         * This is the same lazy setup as DeleteUserWebsiteParam, sharing one FirebaseAuthHolder.
         */
        if (FirebaseAuthHolder.auth == null) {
            FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val user = FirebaseAuthHolder.auth?.currentUser
        /**
         * Both the elvis and the else branch yield "", which keeps the non-null uid type.
         */
        if (user != null) user.uid ?: "" else ""
    },
    val planName: String = "",
    val orderID: String = "",
    val purchaseToken: String = ""
)
