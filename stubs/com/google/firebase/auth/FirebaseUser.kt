// Stand-in for firebase-auth's FirebaseUser (firebase-auth is not served): one account kept in
// the stand-in FirebaseAuth's in-memory store.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    email: String?,
    internal var password: String?,
    displayName: String?,
    isAnonymous: Boolean,
) {
    var email: String? = email
        internal set
    var displayName: String? = displayName
        internal set
    var isAnonymous: Boolean = isAnonymous
        internal set

    /** Subject of the linked Google account, if any. */
    internal var googleSubject: String? = null

    /** Links a Google account to this user (an anonymous user keeps its uid and stops being anonymous). */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    /**
     * Always succeeds here, whereas firebase-auth may demand a recent sign-in first.
     */
    fun delete(): Task<Void> = auth.remove(this)
}
