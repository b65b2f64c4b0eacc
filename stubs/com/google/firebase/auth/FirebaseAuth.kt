// Stand-in for firebase-auth's FirebaseAuth (firebase-auth is not served): a working sign-in
// service whose users live in memory for the life of the process.
package com.google.firebase.auth

import android.util.Base64
import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.util.UUID

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuth private constructor() {

    private val users = mutableListOf<FirebaseUser>()
    private var signedIn: FirebaseUser? = null

    val currentUser: FirebaseUser?
        get() = synchronized(users) { signedIn }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        val user = users.find { it.email == email.trim().lowercase() }
        if (user == null || user.password == null || user.password != password) {
            throw invalidCredential()
        }
        user
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        val address = email.trim().lowercase()
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
        // firebase-auth throws its FirebaseAuthWeakPasswordException subclass here, not this plain
        // exception.
        if (password.length < 6) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]"
            )
        }
        if (users.any { it.email == address }) {
            throw FirebaseAuthUserCollisionException(
                "ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account."
            )
        }
        newUser(address, password, null, false)
    }

    fun signInAnonymously(): Task<AuthResult> = result {
        signedIn?.takeIf { it.isAnonymous } ?: newUser(null, null, null, true)
    }

    /** Signs in with a Google credential: the account already linked to it, else the one with its e-mail, else a new one. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = result {
        val claims = googleClaims(credential)
        val subject = claims.getString("sub")
        val email = claims.optString("email").lowercase().ifEmpty { null }
        val name = claims.optString("name").ifEmpty { null }
        val user = users.find { it.googleSubject == subject }
            ?: users.find { email != null && it.email == email }
            ?: newUser(email, null, name, false)
        user.googleSubject = subject
        if (user.displayName == null) user.displayName = name
        user
    }

    /**
     * No auth-state listeners are notified, as this stub gives no way to register them.
     */
    fun signOut() {
        synchronized(users) { signedIn = null }
    }

    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = result {
        val claims = googleClaims(credential)
        val subject = claims.getString("sub")
        val email = claims.optString("email").lowercase().ifEmpty { null }
        if (users.any { it !== user && (it.googleSubject == subject || (email != null && it.email == email)) }) {
            throw FirebaseAuthUserCollisionException(
                "ERROR_CREDENTIAL_ALREADY_IN_USE",
                "This credential is already associated with a different user account."
            )
        }
        user.googleSubject = subject
        if (user.email == null) user.email = email
        if (user.displayName == null) user.displayName = claims.optString("name").ifEmpty { null }
        user.isAnonymous = false
        user
    }

    internal fun remove(user: FirebaseUser): Task<Void> = synchronized(users) {
        users.remove(user)
        if (signedIn === user) signedIn = null
        Tasks.forResult<Void>(null)
    }

    /** Runs [block] on the store; the user it returns becomes the signed-in user. */
    private fun result(block: () -> FirebaseUser): Task<AuthResult> = try {
        // The returned task is already complete and the block ran on the caller's thread, whereas
        // firebase-auth completes its tasks later, after a network call.
        val user = synchronized(users) { block().also { signedIn = it } }
        Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    private fun newUser(email: String?, password: String?, name: String?, anonymous: Boolean): FirebaseUser {
        val uid = UUID.randomUUID().toString().replace("-", "").take(28)
        return FirebaseUser(this, uid, email, password, name, anonymous).also { users.add(it) }
    }

    /** Reads the claims of a Google ID token (JWT layout: header.payload.signature). */
    private fun googleClaims(credential: AuthCredential): JSONObject = try {
        // Neither the token's signature nor its expiry is checked here, whereas firebase-auth has
        // its server verify the token.
        val token = (credential as GoogleAuthCredential).idToken!!
        val payload = Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        JSONObject(String(payload, Charsets.UTF_8)).also { it.getString("sub") }
    } catch (e: Exception) {
        throw invalidCredential()
    }

    private fun invalidCredential() = FirebaseAuthInvalidCredentialsException(
        "ERROR_INVALID_CREDENTIAL",
        "The supplied auth credential is incorrect, malformed or has expired."
    )

    companion object {
        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared

        // Every app gets the one shared instance, whereas firebase-auth keeps one per FirebaseApp.
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = shared
    }
}
