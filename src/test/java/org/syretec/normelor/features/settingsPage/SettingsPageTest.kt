/*
 * Tests the Settings page and the account actions under it, using a BackendServer and FirebaseAuth
 * that tearDown resets after each test. openSettings launches MainActivity, closes the app-open
 * premium screen, taps the Settings tab and waits for its rows. click taps a row and returns the
 * next intent Robolectric recorded as started. The account tests sign up a user, open My account,
 * tap a row and confirm with Yes. beforeConfirm can change server state between the row tap and
 * the confirmation.
 */
package org.syretec.normelor.features.settingsPage

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.MavericksOnMainLooper
import org.syretec.normelor.closeAppOpenPremiumScreen
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class SettingsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()
    /**
     * JUnit builds one instance per test method, so each test starts its own server.
     */
    private val server = BackendServer().start().useForApp()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        auth.signOut()
        server.stop()
    }

    private fun openSettings() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.closeAppOpenPremiumScreen() }
        waitFor("Settings")
        // Requiring a click action picks the tab itself, since once the page shows, the text can
        // sit on more than one node.
        compose.onNode(hasText("Settings") and hasClickAction()).performClick()
        waitFor("Share")
    }

    private fun waitFor(text: String): SemanticsNodeInteraction {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    /**
     * This returns and removes the most recent recorded intent, or null if none was started.
     */
    private fun started() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    private fun click(text: String): Intent {
        compose.onNodeWithText(text).performClick()
        // waitForIdle lets the click's work finish, so the intent is recorded before it is read.
        compose.waitForIdle()
        return started()
    }

    @Test
    fun settingsRowsSendTheirIntents() {
        openSettings()
        listOf("My account", "Privacy policy").forEach { compose.onNodeWithText(it).assertExists() }
        // Feedback sends a SENDTO mail intent with a fixed subject.
        val mail = click("Feedback")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Website Blocker support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Share starts a chooser; the wrapped SEND intent carries text ending in the app's store
        // details id.
        val chooser = click("Share")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=org.syretec.normelor"))
        // Terms of use starts an intent whose data is the terms page address.
        assertEquals("https://normelor.example/terms-of-use", click("Terms of use").dataString)
    }

    /**
     * Every test user gets the same password; only the address differs.
     */
    private fun signUp(email: String) = auth.createUserWithEmailAndPassword(email, "secret1").result.user!!.uid

    /**
     * row defaults to Delete account. beforeConfirm runs after the row tap, while the Yes button
     * is still pending.
     */
    private fun openAccountAndConfirm(email: String, row: String = "Delete account", beforeConfirm: () -> Unit = {}) {
        openSettings()
        compose.onNodeWithText("My account").performClick()
        waitFor(email)
        compose.onNodeWithText(row).performClick()
        beforeConfirm()
        waitFor("Yes").performClick()
    }

    @Test
    fun confirmedLogoutSignsOutAndKeepsTheServerUser() {
        val uid = signUp("out@mail.example")
        server.addUser(uid, email = "out@mail.example")
        openAccountAndConfirm("out@mail.example", row = "Logout")
        // Each poll drains the main looper, so the posted sign-out work can run.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); auth.currentUser == null }
        // Logging out leaves the server's user record in place.
        assertTrue(server.hasUser(uid))
    }

    @Test
    fun confirmedDeleteReachesTheBackendAndSignsOut() {
        val uid = signUp("del@mail.example")
        server.addUser(uid, email = "del@mail.example")
        openAccountAndConfirm("del@mail.example")
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); auth.currentUser == null }
        // Confirming delete removes the server's user record as well as signing out.
        assertFalse(server.hasUser(uid))
    }

    @Test
    fun failedDeleteShowsTheErrorAndKeepsTheUser() {
        // No server user is added up front; the hook waits for the app's own set-user request and
        // only then removes the user.
        val uid = signUp("keep@mail.example")
        openAccountAndConfirm("keep@mail.example") {
            // The user is gone from the server by the time the delete arrives: it answers 404.
            compose.waitUntil(5_000) { server.requests().any { it.startsWith("POST /api/v1/content-blocker/set-user") } }
            server.removeUser(uid)
        }
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); ShadowToast.getLatestToast() != null }
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast())
        // After the failure, the Firebase user stays signed in with the same email.
        assertEquals("keep@mail.example", auth.currentUser?.email)
    }
}
