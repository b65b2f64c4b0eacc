// Stand-in for firebase-auth's exceptions (firebase-auth is not served): the error kinds the
// stand-in FirebaseAuth throws.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

/**
 * The collision exception here lacks firebase-auth's email and updated credential.
 */
open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** Wrong password, unknown user, a malformed e-mail or ID token, or a weak password. */
open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** The e-mail or Google account already belongs to another user. */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
