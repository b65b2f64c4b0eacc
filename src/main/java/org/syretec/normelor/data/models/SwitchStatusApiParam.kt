/*
 * Pairs a switch name and its new status with a user id, which at construction defaults to the
 * current Firebase user's uid or an empty string when signed out.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep
import com.google.firebase.auth.FirebaseAuth

@Keep
data class SwitchStatusApiParam(
    val uid: String = FirebaseAuth.getInstance().currentUser?.uid ?: "",
    val name: String,
    val status: Boolean
)
