// Stand-in for the app's Google ID-token source (Sign in with Google through Credential Manager):
// it knows no Google account unless a test supplies one.
package app.auth.google

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.util.UUID

object GoogleSignInHelper {

    /** The ID token the next requests return; only a test sets it. Null means no Google account on the device. */
    @JvmStatic
    var testIdToken: String? = null

    /** Builds an unsigned ID token (JWT layout) for a test's Google account, for [testIdToken]. */
    @JvmStatic
    fun testIdTokenFor(email: String, displayName: String): String {
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("sub", UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString())
            .put("email", email)
            .put("name", displayName)
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val header = Base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray(), flags)
        return header + "." + Base64.encodeToString(claims.toString().toByteArray(), flags) + "."
    }

    /** The Google ID token and true, or, with no account available, Credential Manager's message and false. */
    suspend fun requestToken(context: Context): Pair<String, Boolean> {
        val token = testIdToken ?: return Pair("No credentials available", false)
        return Pair(token, true)
    }
}
