/*
 * Checks MainActivity's bottom navigation. After a launch with onboarding done, Home is the only
 * selected item, and a tap on Stats moves the selection there. Selection is read from Compose
 * semantics. The new selection is polled for rather than asserted right after the click, because
 * the tab change only reaches the tree once recomposition runs.
 */
package org.syretec.normelor.features.mainActivityPage

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.syretec.normelor.MavericksOnMainLooper
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()

    @Test
    fun bottomBarShowsThePagesAndATapSelectsOne() {
        // Past the first-run intro.
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        ActivityScenario.launch(MainActivity::class.java)
        // The Settings label appearing shows that the bottom bar has been composed.
        compose.waitUntil(5_000) {
            compose.onAllNodesWithTextCount("Settings") > 0
        }
        listOf("Lists", "Stats", "Premium", "Settings").forEach {
            compose.onNodeWithText(it).assertIsNotSelected()
        }
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNodeWithText("Stats").performClick()
        // The wait needs a single node that both reads "Stats" and is selected.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Stats") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Stats").assertIsSelected()
        compose.onNodeWithText("Home").assertIsNotSelected()
    }

    /**
     * This counts nodes whose whole text matches; the count is 0 until the bar is composed, which
     * keeps the wait above from failing early.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
