/*
 * Checks the Stats page against rows written the way the accessibility service writes them:
 * DomainCheck records an opened site and BlockRecorder records a block, both into the table behind
 * ViewUtils.getDatabase(). The test reads the empty state first. It then writes rows on a worker
 * thread and switches to Home and back to Stats. Finally it checks the percentage, the total and
 * the per-kind counts for today.
 */
package app.ui.statistics

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.syretec.normelor.MavericksOnMainLooper
import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel
import org.syretec.normelor.data.database.core.AppDatabase
import org.syretec.normelor.features.mainActivityPage.MainActivity
import tasks.BlockRecorder
import tasks.DomainCheck
import kotlin.concurrent.thread

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StatsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val mavericks = MavericksOnMainLooper()

    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun statsPageCountsTodaysRowsOfTheTable() {
        AppDatabase.INSTANCE = null // a fresh, empty table for this test's files
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Stats")
            compose.onNodeWithText("Stats").performClick()
            // With nothing visited, the page shows 0%.
            waitForText("0%")
            compose.onNodeWithText("0 blocked websites").assertExists()
            compose.onNodeWithText("From blocklist").assertExists()

            // As the accessibility service records them: 3 opened; blocked 1 from the blocklist,
            // 2 gambling and 1 social media; and one block of yesterday, which does not count.
            thread {
                repeat(3) { DomainCheck("site$it.example"); Thread.sleep(2) }
                listOf(0, 1, 1, 2).forEach { BlockRecorder(true to "blocked.example", it); Thread.sleep(2) }
                ViewUtils.getDatabase().blockWebsitesCountDb().insert(
                    BlockWebsiteCountModel(1L, tasks.startOfDay(System.currentTimeMillis()) - 86_400_000L, "old.example", "user_added", true)
                )
            }.join()
            compose.onNodeWithText("Home").performClick()
            compose.onNodeWithText("Stats").performClick()
            // 7 visited, 4 blocked: (7 - 4) / 7 = 42 %.
            waitForText("42%")
            compose.onNodeWithText("4 blocked websites").assertExists()
            compose.onNodeWithText("3").assertExists() // opened
            compose.onNodeWithText("4").assertExists() // blocked
            compose.onNodeWithText("01").assertExists()
            compose.onNodeWithText("03").assertExists()
        }
    }
}
