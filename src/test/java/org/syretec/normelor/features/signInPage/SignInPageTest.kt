package org.syretec.normelor.features.signInPage

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
class SignInPageTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val server = BackendServer().start().useForApp()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        auth.signOut()
        server.stop()
    }

    private fun openSignIn() {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("My account")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("My account").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sign in with Google", substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun submit(email: String, password: String, confirm: String? = null) {
        val fields = compose.onAllNodes(hasSetTextAction())
        if (email.isNotEmpty()) fields[0].performTextInput(email)
        fields[1].performTextInput(password)
        confirm?.let { fields[2].performTextInput(it) }
        compose.onAllNodesWithText(if (confirm != null) "Sign up" else "Login")[if (confirm != null) 0 else 1].performClick()
    }

    @Test
    fun signUpThenSignInReachesTheMainScreen() {
        openSignIn()
        compose.onNodeWithText("Sign up").performClick()
        submit("new@mail.example", "secret1", "secret1")
        compose.waitUntil(10_000) { server.requests().any { it.startsWith("POST /api/v1/content-blocker/signin") } }
        assertEquals("new@mail.example", auth.currentUser?.email)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty() }
        auth.signOut()
        compose.onAllNodesWithText("Settings")[0].performClick()
        openSignIn()
        submit("new@mail.example", "secret1")
        compose.waitUntil(10_000) { auth.currentUser != null }
        assertTrue(server.hasUser(auth.currentUser!!.uid))
    }

    @Test
    fun wrongPasswordAndEmptyEmailShowTheirErrors() {
        openSignIn()
        submit("", "secret1")
        compose.onNodeWithText("Please enter valid email").assertExists()
        submit("nobody@mail.example", "")
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Invalid credentials" }
    }
}
