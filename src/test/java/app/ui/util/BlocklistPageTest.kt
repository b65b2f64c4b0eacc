/*
 * Drives the Lists page of MainActivity end to end against a BackendServer. add opens the Add
 * website dialog, types a URL, confirms and waits for the dialog to close. stored reads the local
 * websites table, and server.websites reads what the backend holds. The test adds two sites and
 * checks that the newer one is drawn higher, then removes one. It then adds up to the free limit,
 * where Add sites shows the limit sheet instead of the dialog, and Upgrade now starts the floating
 * premium activity.
 */
package app.ui.util

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.normelor.MavericksOnMainLooper
import org.syretec.normelor.closeAppOpenPremiumScreen
import org.syretec.normelor.features.mainActivityPage.MainActivity
import source.OnboardingSource

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class BlocklistPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()

    @Test
    fun addTwoNewestFirstRemoveOneThenTheFreeLimitShowsTheSheet() {
        val server = BackendServer().start().useForApp()
        val auth = FirebaseAuth.getInstance()
        val uid = auth.createUserWithEmailAndPassword("list@mail.example", "secret1").result.user!!.uid
        server.addUser(uid, email = "list@mail.example")
        try {
            // A signed-in user without premium first sees the app-open premium screen; closing it
            // makes the bottom bar reachable.
            ActivityScenario.launch(MainActivity::class.java).onActivity { it.closeAppOpenPremiumScreen() }
            waitFor("Lists").performClick()
            add("first.com")
            add("https://www.second.org/page")
            // A smaller top in root coordinates means higher on screen, so the newest entry is
            // listed first.
            assertTrue(top("second.org") < top("first.com"))
            assertEquals(setOf("first.com", "second.org"), stored())
            // The local table is checked directly, but the backend copy arrives asynchronously and
            // has to be polled.
            compose.waitUntil(5_000) { server.websites(uid).toSet() == setOf("first.com", "second.org") }

            // The clickable node that shares a parent with the first.com text is that row's remove
            // control.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("first.com"))).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("first.com")).fetchSemanticsNodes().isEmpty() }
            assertEquals(setOf("second.org"), stored())
            // The backend result is compared as a list here, so exactly one entry must remain.
            compose.waitUntil(5_000) { server.websites(uid) == listOf("second.org") }

            add("third.net")
            waitFor("third.net")
            // With two sites stored, a tap on Add sites shows the limit sheet and no dialog, so
            // the free limit here is two.
            compose.onNodeWithText("Add sites").performClick()
            waitFor("Limit reached")
            assertTrue(compose.onAllNodes(hasText("Add website")).fetchSemanticsNodes().isEmpty())
            assertEquals(setOf("second.org", "third.net"), stored())
            // [1] picks the second node with that text.
            compose.onAllNodes(hasText("Upgrade now"))[1].performClick()
            // nextStartedActivity returns and removes the most recent intent Robolectric recorded
            // as started.
            val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals("org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity", started.component?.className)
            assertEquals(OnboardingSource.FROM_FLOATING.name, started.getStringExtra("source"))
        } finally {
            auth.signOut()
            server.stop()
        }
    }

    private fun add(url: String) {
        compose.onNodeWithText("Add sites").performClick()
        waitFor("Add website")
        compose.onNode(hasSetTextAction()).performTextInput(url)
        compose.onNodeWithText("Add").performClick()
        // Waiting for the dialog to go away lets the next step read the updated list.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Add website")).fetchSemanticsNodes().isEmpty() }
    }

    private fun waitFor(text: String): SemanticsNodeInteraction {
        // onNodeWithText fails at once when nothing matches, so the method polls first and only
        // then returns the single node.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    private fun top(text: String) = waitFor(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * runBlocking lets a plain function call the DAO query; mapping to a set ignores row order and
     * duplicates.
     */
    private fun stored() = runBlocking { ViewUtils.getDatabase().addedWebsitesDb().getAll().map { it.website }.toSet() }
}
