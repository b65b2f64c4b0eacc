/*
 * Checks under Robolectric that opening MainActivity for a signed-in user pulls that user's
 * websites and switches from the test backend into Room and the preferences, and registers the
 * device. Each test signs in by creating a fresh user; afterwards the user is deleted, the session
 * signed out and the server stopped.
 */
package app.account.sync

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
class MainScreenSyncTest {
    /**
     * The server starts when the test instance is built. JUnit makes a new instance for each test
     * method, so every test gets its own server.
     */
    private val server = BackendServer().start().useForApp()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        auth.currentUser?.delete()
        auth.signOut()
        server.stop()
    }

    private fun signIn(email: String): String =
        auth.createUserWithEmailAndPassword(email, "secret-1").result.user!!.uid

    private fun openMainScreenUntil(done: () -> Boolean) {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Runs up to 100 rounds of 100 ms, about ten seconds, executing posted main-thread
            // work before each check. The test carries on even if done never becomes true, and the
            // asserts then show what is missing.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                if (done()) break
                Thread.sleep(100)
            }
        }
    }

    private fun roomWebsites() = runBlocking { ViewUtils.getDatabase().addedWebsitesDb().getAll().map { it.website } }

    @Test
    fun openingTheMainScreenBringsTheUsersServerSideWebsitesAndSwitches() {
        val uid = signIn("sync.user@mail.example")
        server.addUser(uid, email = "sync.user@mail.example", websites = listOf("example.com", "news.example"),
            switches = mapOf("web_curtain" to true, "gambling_filter" to true, "adult_filter" to false))
        // Even with a monthly premium record on the server, PREMIUM_SUB_STATUS is expected to
        // remain false after the sync, as the final asserts check.
        server.addPremium(uid, "monthly")

        // The switches are written in turn, gambling after web curtain.
        openMainScreenUntil { roomWebsites().size == 2 && AppSharedPrefs.GAMBLING_FILTER && server.deviceInfo(uid) != null }

        assertEquals(setOf("example.com", "news.example"), roomWebsites().toSet())
        assertTrue(AppSharedPrefs.WEB_CURTAIN && AppSharedPrefs.GAMBLING_FILTER)
        assertFalse(AppSharedPrefs.ADULT_FILTER)
        assertEquals(uid, server.deviceInfo(uid)?.get("uid"))
        assertFalse(AppSharedPrefs.PREMIUM_SUB_STATUS)
        // The preferences outlive the test, so the switches set by the sync are reset here.
        AppSharedPrefs.WEB_CURTAIN = false
        AppSharedPrefs.GAMBLING_FILTER = false
    }
}
