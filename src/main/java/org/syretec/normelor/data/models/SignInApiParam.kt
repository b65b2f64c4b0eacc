/*
 * Sign-in fields read from the current auth user at construction, with empty strings when no user
 * is signed in.
 */
package org.syretec.normelor.data.models

import auth.FirebaseAuthHolder
import androidx.annotation.Keep

@Keep
data class SignInApiParam(
    val uid: String = FirebaseAuthHolder.auth?.currentUser?.uid ?: "",
    val email: String = FirebaseAuthHolder.auth?.currentUser?.email ?: "",
    val provider: String = "google"
)
