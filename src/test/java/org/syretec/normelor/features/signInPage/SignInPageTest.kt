/*
 * Drives the sign-in screen of MainActivity end to end under Robolectric. Each test launches the
 * activity, goes through Settings and My account, fills the email and password fields, then checks
 * Firebase's current user, the screen, toasts and the requests the BackendServer recorded. JUnit
 * builds a new instance for every test, so each test gets its own server, already pointed at by
 * useForApp before setUp runs. tearDown signs out and stops the server.
 */
package org.syretec.normelor.features.signInPage

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isSelected
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.google.GoogleSignInHelper
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.MavericksOnMainLooper
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class SignInPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()
    /**
     * Runs as the instance is built, so the backend URL properties are set before setUp launches
     * the activity.
     */
    private val server = BackendServer().start().useForApp()
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun tearDown() {
        auth.signOut()
        server.stop()
    }

    private fun waitFor(text: String): SemanticsNodeInteraction {
        // The main looper is idled on every poll so the work posted to it runs. Without that, the
        // text may never appear before the 5 s timeout and waitUntil throws.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    private fun openSignIn() {
        waitFor("Settings")
        // Adding hasClickAction picks the clickable Settings node, since onNode fails when more
        // than one node matches.
        compose.onNode(hasText("Settings") and hasClickAction()).performClick()
        waitFor("My account").performClick()
        waitFor("Sign in with Google")
    }

    private fun submit(email: String, password: String, confirm: String? = null) {
        // Relies on the fields' order on screen: 0 is email, 1 is password and 2, only in sign-up
        // mode, is the confirmation.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(email)
        fields[1].performTextReplacement(password)
        confirm?.let { fields[2].performTextReplacement(it) }
        // With a confirmation (sign-up mode) the first node reading "Sign up" is clicked. Without
        // one, the second node reading "Login" is clicked, so the screen must show at least two.
        compose.onAllNodesWithText(if (confirm != null) "Sign up" else "Login")[if (confirm != null) 0 else 1].performClick()
    }

    /**
     * The server logs each request as "METHOD /path?query", so this counts sign-in POSTs whatever
     * their query.
     */
    private fun signIns() = server.requests().count { it.startsWith("POST /api/v1/content-blocker/signin") }

    @Test
    fun signUpThenSignInReachesTheMainScreen() {
        openSignIn()
        // Switches the form to sign-up, which gives the third field that submit fills with the
        // confirmation.
        compose.onNodeWithText("Sign up").performClick()
        submit("new@mail.example", "secret1", "secret1")
        // Exactly one sign-in POST shows that the new account reached the backend.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); signIns() == 1 }
        assertEquals("new@mail.example", auth.currentUser?.email)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Home") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        auth.signOut()
        openSignIn()
        submit("new@mail.example", "secret1")
        // A count of 2 means the login after signing out reached the backend as well, and the user
        // is signed in again.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); signIns() == 2 && auth.currentUser != null }
        assertTrue(server.hasUser(auth.currentUser!!.uid))
    }

    @Test
    fun wrongPasswordAndEmptyEmailShowTheirErrors() {
        // Creates the account through Firebase directly and signs out, so the screen opens signed
        // out with a known user.
        auth.createUserWithEmailAndPassword("known@mail.example", "secret1")
        auth.signOut()
        openSignIn()
        // An empty email is caught on the screen, which shows a message instead of sending
        // anything.
        submit("", "secret1")
        waitFor("Please enter valid email")
        submit("known@mail.example", "secret2")
        // A wrong password shows up only as a toast, so the test polls the latest toast's text.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "Invalid credentials" }
        assertEquals(null, auth.currentUser)
    }

    @Test
    fun googleSignInWithATokenSignsInAndWithoutOneSaysSo() {
        openSignIn()
        // testIdToken is still null here, so the helper answers "No credentials available" and
        // that text is shown as a toast.
        compose.onNodeWithText("Sign in with Google").performClick()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "No credentials available" }
        // testIdToken is a static field, so it is cleared in finally to keep a failure here from
        // leaking the token into later tests.
        GoogleSignInHelper.testIdToken = GoogleSignInHelper.testIdTokenFor("g@mail.example", "G")
        try {
            compose.onNodeWithText("Sign in with Google").performClick()
            compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); signIns() == 1 }
        } finally {
            GoogleSignInHelper.testIdToken = null
        }
        assertEquals("g@mail.example", auth.currentUser?.email)
    }
}
