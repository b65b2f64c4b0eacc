/*
 * Walks through MainActivity's first opening and its offline screen under Robolectric. An empty
 * compose rule is used, so each test launches its own activity through ActivityScenario. The
 * preferences and the TypefaceLoader flag are cleared before and after every test. until runs the
 * main looper inside each wait, so work the app posts gets done while the test waits.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.syretec.normelor.MavericksOnMainLooper
import app.typeface.TypefaceLoader
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivity
import org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity
import source.OnboardingSource

@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()
    // The preferences object and the flags outlive each test's app: start as a fresh install, and
    // leave none behind.
    @Before
    @After
    fun freshInstall() {
        AppSharedPrefs.clear()
        TypefaceLoader.isDebugLogging = false
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Waits for condition, running meanwhile what the app posts to the main thread (Dispatchers.Main). */
    private fun until(timeoutMillis: Long, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { ShadowLooper.idleMainLooper(); condition() }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test
    fun firstOpeningWalksTheIntroThenOpensPremiumAndMarksOnboardingComplete() {
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = false // a first opening (the test app skips the intro)
        val first = ActivityScenario.launch(MainActivity::class.java)
        // Each page's title must appear before Continue is tapped, so every click lands on the
        // page just drawn.
        until(5_000) { count("Onboarding intro page 1 title") > 0 }
        compose.onNodeWithText("Continue").performClick()
        until(5_000) { count("Onboarding intro page 2 title") > 0 }
        compose.onNodeWithText("Continue").performClick()
        until(5_000) { count("Onboarding intro page 3 title") > 0 }
        compose.onNodeWithText("Start my journey").performClick()

        // The gate opens the premium screen for a user who is not premium, then closes the intro.
        until(10_000) { AppSharedPrefs.IS_ONBOARDING_COMPLETE && count("Settings") > 0 }
        // Started activities are read in order until the premium one, skipping any others the
        // opening started. first throws if the queue runs out without finding it.
        val premium = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == PremiumFlotingActivity::class.java.name }
        assertEquals(OnboardingSource.FROM_ONBOARDING.name, premium.getStringExtra(PremiumFlotingActivity.SOURCE))
        // Closing the first scenario makes the next launch a new opening, which reads the stored
        // onboarding flag.
        first.close()

        // The next opening goes straight to the main screen.
        ActivityScenario.launch(MainActivity::class.java)
        until(5_000) { count("Settings") > 0 }
        // No intro title on screen confirms that the saved completion flag skipped the intro.
        assertEquals(0, count("Onboarding intro page 1 title"))
    }

    @Test
    fun offlineShowsTheNoInternetScreenWhoseButtonOpensNetworkSettings() {
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        ActivityScenario.launch(MainActivity::class.java)
        until(5_000) { count("Settings") > 0 }
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is saved before going offline so that it can be restored
        // afterwards.
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        // The active network is cleared and the connectivity broadcast is sent together, so the
        // app sees the switch to offline.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        until(5_000) { count("No internet title") > 0 }
        // The button may sit below the visible part of the list, so the test scrolls to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Turn on"))
        compose.onNodeWithText("Turn on").performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Restoring the saved info and broadcasting again should bring the tabs back and remove
        // the offline screen.
        connectivity.setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        until(5_000) { count("Settings") > 0 }
        assertTrue(count("No internet title") == 0)
    }
}
