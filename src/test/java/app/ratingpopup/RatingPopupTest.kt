/*
 * Checks when MainActivity shows the rating popup and what sending feedback from it does. Each
 * call to open launches the activity, waits for the bottom bar and then closes the scenario
 * through use, so every call counts as one more opening. The test signs up a Firebase user and
 * registers it on a BackendServer. It expects no popup on the first two openings and drives the
 * popup on the third. It then checks that a much later opening stays quiet. The finally block
 * resets auth, the opening counter, the feedback flag and the server, because they outlive the
 * test.
 */
package app.ratingpopup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.syretec.normelor.MavericksOnMainLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivity
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RatingPopupTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()

    /**
     * hasText with its defaults matches the whole text exactly, so partial labels do not count.
     */
    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private val popup = "Black rating popup message"

    /**
     * block runs while the scenario is open; the default does nothing, for openings that only need
     * to be counted.
     */
    private fun open(block: (ActivityScenario<MainActivity>) -> Unit = {}) =
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5_000) { has("Settings") }
            block(it)
        }

    @Test
    fun thirdOpeningAsksForARatingThatReachesTheBackend() {
        val s = BackendServer().start().useForApp()
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true // past the first-run intro
        val auth = FirebaseAuth.getInstance()
        val uid = auth.createUserWithEmailAndPassword("rater@mail.example", "secret12").result.user!!.uid
        // The server record is keyed by the Firebase uid, which is also how ratings are read back
        // below.
        s.addUser(uid, email = "rater@mail.example")
        try {
            // The first two openings must never show the popup.
            repeat(2) { open { assertFalse(has(popup)) } }
            open { scenario ->
                compose.waitUntil(5_000) { has(popup) }
                // Send with empty text (the button shows only with text, so run its action).
                scenario.onActivity { activity ->
                    val vm = ViewModelProvider(activity)[MainActivityPageViewModel::class.java.name,
                        MavericksViewModelWrapper::class.java].viewModel as MainActivityPageViewModel
                    // The trailing () invokes the action. Text of a single space counts as empty,
                    // so the action answers with the toast below, leaves FEEDBACK_GIVEN false and
                    // keeps the popup open.
                    FeedbackSubmitAction(mutableStateOf(TextFieldValue(" ")), vm, mutableStateOf(1),
                        mutableStateOf(true), mutableStateOf(true))()
                }
                assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
                assertFalse(AppSharedPrefs.FEEDBACK_GIVEN)
                compose.onNodeWithText(popup).assertExists()

                // Two stars (node 0 is the close icon) open the feedback box; Send submits.
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[2].performClick()
                // Only one node accepts text input once the feedback box is open.
                compose.onNode(hasSetTextAction()).performTextInput("Too many ads")
                compose.onNodeWithText("Send feedback").performClick()
                // Submission reaches the backend asynchronously, so the test polls the server's
                // ratings for this uid.
                compose.waitUntil(5_000) { s.ratings(uid).isNotEmpty() }
                // Exactly one rating is stored, holding the star index picked above (2) and the
                // typed text.
                assertEquals(listOf(BackendServer.Rating(2, "Too many ads")), s.ratings(uid))
                // A successful send closes the popup.
                compose.waitUntil(5_000) { !has(popup) }
            }
            AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT = 5 // the next opening is the sixth
            // Once feedback has been sent, even this later opening shows no popup.
            open { assertFalse(has(popup)) }
        } finally {
            auth.signOut()
            // These are restored so that later tests in the same JVM start with no openings
            // counted and no feedback given.
            AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT = 0
            AppSharedPrefs.FEEDBACK_GIVEN = false
            s.stop()
        }
    }
}
