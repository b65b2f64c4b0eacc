package org.syretec.normelor.features.settingsPage

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
class SettingsPageTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val server = BackendServer().start().useForApp()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        auth.signOut()
        server.stop()
    }

    private fun openSettings() {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Share")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun click(text: String): Intent {
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
        return shadowOf(compose.activity).nextStartedActivity
    }

    @Test
    fun settingsRowsSendTheirIntents() {
        openSettings()
        listOf("My account", "Privacy policy").forEach { compose.onNodeWithText(it).assertExists() }
        val mail = click("Feedback")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Website Blocker support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val share = click("Share")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=org.syretec.normelor"))
        assertEquals("https://normelor.example/terms-of-use", click("Terms of use").dataString)
    }

    private fun signUp(email: String) = Tasks.await(auth.createUserWithEmailAndPassword(email, "secret1")).user!!.uid

    private fun openAccountAndDelete(email: String) {
        openSettings()
        compose.onNodeWithText("My account").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(email)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete account").performClick()
        compose.onNodeWithText("Yes").performClick()
    }

    @Test
    fun confirmedDeleteReachesTheBackendAndSignsOut() {
        val uid = signUp("del@mail.example")
        server.addUser(uid, email = "del@mail.example")
        openAccountAndDelete("del@mail.example")
        compose.waitUntil(5_000) { auth.currentUser == null }
        assertFalse(server.hasUser(uid))
        assertNotNull(shadowOf(compose.activity).nextStartedActivity)
    }

    @Test
    fun failedDeleteShowsTheErrorAndKeepsTheUser() {
        signUp("keep@mail.example")
        openAccountAndDelete("keep@mail.example")
        compose.waitUntil(5_000) { ShadowToast.getLatestToast() != null }
        assertEquals("Something went wrong try again", ShadowToast.getTextOfLatestToast())
        assertEquals("keep@mail.example", auth.currentUser?.email)
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }
}
