// Stand-in for firebase-auth's AuthCredential and GoogleAuthProvider (firebase-auth is not
// served): a Google credential only carries the ID token; FirebaseAuth reads its claims.
package com.google.firebase.auth

abstract class AuthCredential internal constructor()

class GoogleAuthCredential internal constructor(internal val idToken: String?) : AuthCredential()

object GoogleAuthProvider {
    /**
     * Ignores accessToken, whereas firebase-auth keeps both tokens.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken)
}
