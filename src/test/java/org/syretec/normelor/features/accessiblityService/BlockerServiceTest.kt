/*
 * Calls MyAccessibilityService directly on Robolectric. browse fakes Chrome's window with a
 * URL-bar node and sends a window-state event. waitForCount polls the block-count table for
 * today's rows of one category, draining the main looper between polls.
 * accessibilityStateCollectorCoroutine is called before browsing, and called again after
 * GAMBLING_FILTER changes. The filter preference and the overlay flag are reset after each test.
 */
package org.syretec.normelor.features.accessiblityService

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.blocker.BlockCategory
import app.typeface.TypefaceLoader
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.accessibilityStateCollectorCoroutine

@RunWith(AndroidJUnit4::class)
class BlockerServiceTest {
    /**
     * create() runs the service's onCreate; each test method gets a new service, because JUnit
     * builds a new instance per method.
     */
    private val service = Robolectric.buildService(MyAccessibilityService::class.java).create().get()
    /**
     * This DAO comes from the same ViewUtils database the service records into.
     */
    private val records = ViewUtils.getDatabase().blockWebsitesCountDb()

    @After
    fun tearDown() {
        AppSharedPrefs.GAMBLING_FILTER = false
        TypefaceLoader.overlayShown = false
    }

    /** Shows url in Chrome's URL bar and sends the service an event from Chrome. */
    private fun browse(url: String) {
        val urlBar = AccessibilityNodeInfo().apply { text = url }
        // The fake root returns the URL bar only for Chrome's url_bar id; every other id lookup
        // finds nothing.
        shadowOf(service).setRootInActiveWindow(object : AccessibilityNodeInfo() {
            override fun findAccessibilityNodeInfosByViewId(viewId: String) =
                if (viewId == "com.android.chrome:id/url_bar") listOf(urlBar) else emptyList()
        })
        // The event's package name is what marks it as coming from Chrome.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = "com.android.chrome"
        })
    }

    private fun waitForCount(category: String, expected: Int) {
        val day = tasks.startOfDay(System.currentTimeMillis())
        // Up to 50 polls at 100 ms give about five seconds; after that the assertion fails with
        // the category as its message.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            // The overlay is posted to the main thread before the block is recorded: run it too.
            if (count(category, day) == expected) return ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertEquals(category, expected, count(category, day))
    }

    /**
     * The DAO call is suspending, so it runs blocking on Dispatchers.IO.
     */
    private fun count(category: String, day: Long) =
        runBlocking(Dispatchers.IO) { records.countByCategoryAndDay(category, day) }

    @Test
    fun userSiteIsBlockedWithTheOverlayAndOtherSitesAreRecordedAsOpened() {
        runBlocking {
            ViewUtils.getDatabase().addedWebsitesDb().insert(AddWebsiteModel("example.com", 1))
            accessibilityStateCollectorCoroutine()
        }

        // A URL with a path under the added domain is still blocked.
        browse("https://example.com/page")
        waitForCount(BlockCategory.USER_ADDED.value, 1)
        assertTrue(TypefaceLoader.overlayShown)

        // A site on no list is recorded as visited and is not blocked.
        browse("https://open-site.org")
        waitForCount(BlockCategory.USER_VISITED.value, 1)
    }

    @Test
    fun gamblingDomainIsBlockedOnlyWithTheGamblingFilterOn() {
        runBlocking { accessibilityStateCollectorCoroutine() }
        browse("https://22bet.com")
        // The visited row is awaited first, so the zero count for GAMBLING below is read only
        // after the event has been handled.
        waitForCount(BlockCategory.USER_VISITED.value, 1)
        waitForCount(BlockCategory.GAMBLING.value, 0)

        AppSharedPrefs.GAMBLING_FILTER = true
        // After the preference changes, the collector runs again so that the next event is handled
        // with the filter on.
        runBlocking { accessibilityStateCollectorCoroutine() }
        browse("https://22bet.com")
        waitForCount(BlockCategory.GAMBLING.value, 1)
    }
}
