/*
 * Drives the home page's switches inside MainActivity under Robolectric on a 2400dp-tall screen.
 * The first test enables the accessibility service in secure settings. It then checks that a free
 * switch writes its preference while a premium one opens the premium activity. The second test
 * checks the Agree button with accessibility off. The after hook resets the preferences and the
 * flag that the tests change.
 */
package app.homepage

import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.typeface.TypefaceLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.normelor.MavericksOnMainLooper
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomePageTest {
    // Outside the compose rule, which starts the activity and its view models.
    @get:Rule(order = 0)
    val mavericks = MavericksOnMainLooper()
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun reset() {
        AppSharedPrefs.GAMBLING_FILTER = false
        AppSharedPrefs.BLOCK_IN_APP_BROWSER = false
        AppSharedPrefs.BLOCK_VIDEO_SEARCH = false
        TypefaceLoader.accessibilitySkipped = false
    }

    /**
     * Writes the secure settings that mark the service as enabled. The component name is the
     * package, a slash, and the service's class name.
     */
    private fun turnAccessibilityOn() {
        val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "org.syretec.normelor/" + MyAccessibilityService::class.java.canonicalName
        )
    }

    // Switch order on the page: family filter, gambling, in-app browsers, images, adult, social
    // media, unsupported browsers, videos, ...
    private fun switch(index: Int) = compose.onAllNodes(isToggleable())[index]

    @Test
    fun aSwitchTapSetsItsPreferenceAndAPremiumSwitchOpensThePremiumScreen() {
        turnAccessibilityOn()
        AppSharedPrefs.BLOCK_VIDEO_SEARCH = true
        // The activity is recreated because the rule had already started it before these settings
        // and the preference were written.
        compose.activityRule.scenario.recreate()
        // Waits for at least ten switches, which is enough for the highest index used, 7.
        compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size >= 10 }

        switch(1).assertIsOff().performClick()
        compose.waitForIdle()
        assertTrue(AppSharedPrefs.GAMBLING_FILTER)
        switch(1).assertIsOn()

        // Index 2 is a premium switch for this user: the tap opens PremiumFlotingActivity and
        // leaves both the preference and the switch off.
        switch(2).performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(
            "org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity", started.component?.className
        )
        assertFalse(AppSharedPrefs.BLOCK_IN_APP_BROWSER)
        switch(2).assertIsOff()

        // The second section shows its own settings: a free user may turn the video switch off.
        switch(7).assertIsOn().performClick()
        compose.waitForIdle()
        assertFalse(AppSharedPrefs.BLOCK_VIDEO_SEARCH)
    }

    @Test
    fun withAccessibilityOffAgreeOpensTheAccessibilitySettings() {
        // There is no setup here, so the rule's activity starts with accessibility off and the
        // Agree button is shown.
        compose.onNodeWithText("Agree").performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(compose.activity).nextStartedActivity.action)
    }
}
