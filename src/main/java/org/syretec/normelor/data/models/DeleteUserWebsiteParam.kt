package org.syretec.normelor.data.models

import androidx.annotation.Keep
import app.AppLocator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzad
import session.FirebaseAuthHolder

@Keep
data class DeleteUserWebsiteParam(
    // Defaults to the signed-in user's uid, or empty when nobody is signed in
    val uid: String? = run {
        /**
         * Sets the shared holder only while it is empty, so later instances reuse the same auth
         * object.
         */
        if (FirebaseAuthHolder.auth == null) {
            FirebaseAuthHolder.auth = FirebaseAuth.getInstance(AppLocator.getDefaultApp())
        }
        val user = FirebaseAuthHolder.auth?.f
        /**
         * A null at the end of the chain also gives "", so the default uid is never null.
         */
        if (user != null) (user as zzad).b.a ?: "" else ""
    },
    val website: String? = ""
)
