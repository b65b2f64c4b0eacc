package org.syretec.normelor.data.models

import androidx.annotation.Keep
import auth.FirebaseAuthHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.FirebaseApp

/**
 * uid is read at construction, so an instance built before sign-in carries an empty uid.
 */
@Keep
data class UserRatingApiParam(
    // Lazily creates the shared FirebaseAuth instance and falls back to "" when no user is signed in
    val uid: String = (FirebaseAuthHolder.firebaseAuth
        ?: FirebaseAuth.getInstance(FirebaseApp.getInstance()).also { FirebaseAuthHolder.firebaseAuth = it })
        .currentUser?.uid.orEmpty(),
    val rating: Int = 0,
    val remark: String = "",
)
