/*
 * Tests the Premium tab of MainActivity on Robolectric against a local BackendServer.
 * openPremiumTab launches the activity, taps the tab and waits for the plan list. The tests then
 * read node counts, toasts and preferences. Purchases, BillingClient, FirebaseAuth and
 * AppSharedPrefs hold process-wide state, so the @Before/@After hook and tearDown reset them
 * around every test. Every wait goes through until, which drains the main looper on each poll so
 * work the app posts there can run.
 */
package app.onboarding

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.robolectric.annotation.Config
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.syretec.normelor.MavericksOnMainLooper
import app.typeface.TypefaceLoader
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class PremiumScreenTest {
    /**
     * An empty rule launches nothing itself; it attaches to whichever activity ActivityScenario
     * starts later in the test.
     */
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

    /**
     * The field initializer starts a server when JUnit builds the instance, and JUnit builds one
     * instance per test method, so each test gets its own server, stopped in tearDown.
     */
    private val server = BackendServer().start().useForApp()

    @After
    fun tearDown() {
        Purchases.allowPurchasesForTests = false
        // The list is cleared while holding its own monitor, so the next test starts with no owned
        // purchases.
        synchronized(BillingClient.ownedPurchasesForTests) { BillingClient.ownedPurchasesForTests.clear() }
        // Signing out ensures the next test does not inherit this test's current user.
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }

    /** Waits for condition, running meanwhile what the app posts to the main thread (Dispatchers.Main). */
    private fun until(timeoutMillis: Long, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * This matches on substring, so any node whose text contains the argument counts. A result of
     * 0 means absent, which lets callers poll instead of failing at once as assertExists would.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /** Opens the Premium tab and waits for its plans. */
    private fun openPremiumTab() {
        // Setting this first makes the launch open the main tabs rather than the intro.
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        ActivityScenario.launch(MainActivity::class.java)
        // The tab's label appearing shows that the bottom bar has been composed and can be
        // clicked.
        until(5_000) { count("Premium") > 0 }
        compose.onNodeWithText("Premium").performClick()
        // A plan label appearing shows that the plans have loaded.
        until(5_000) { count("Lifetime") > 0 }
    }

    @Test
    fun premiumTabListsThePlansWithAnnualSelectedAndATapSelectsAnother() {
        openPremiumTab()
        // The annual row is the selected one: its total per year; the others show per-month prices.
        listOf("Monthly", "6 Months", "Annual", "Lifetime", "$29.99/Year", "$4.99/Month", "$3.33/Month", "$2.50/Month")
            .forEach { assertTrue(it, count(it) > 0) }
        // Selecting another row moves the total to it: the Lifetime price appears and the annual
        // per-year total is no longer shown.
        compose.onNodeWithText("Lifetime").performClick()
        until(5_000) { count("$59.99") > 0 }
        assertEquals(0, count("$29.99/Year"))
    }

    @Test
    fun aDeclinedPurchaseShowsTheErrorAndAnAcceptedOneMakesTheUserPremium() {
        openPremiumTab()
        // On the first attempt Purchases.allowPurchasesForTests is still false, so the purchase
        // fails.
        compose.onNodeWithText("Get it now").performClick()
        // The wait is long because the failure comes back through billing and the main looper
        // before the toast shows.
        until(10_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast())
        // The failed purchase must leave the stored premium flag unset.
        assertFalse(AppSharedPrefs.PREMIUM_SUB_STATUS)

        // With purchases allowed, the same button now completes.
        Purchases.allowPurchasesForTests = true
        compose.onNodeWithText("Get it now").performClick()
        until(10_000) { AppSharedPrefs.PREMIUM_SUB_STATUS }
        // The Premium tab hides once the user is premium; the backend got the plan and order ids.
        until(5_000) { count("Premium") == 0 }
        // A signed-in user must exist by this point; `!!` fails the test otherwise.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // This polls the server's premium records for this uid until one has a non-empty plan name
        // and an order id with the expected prefix.
        until(5_000) { server.premium(uid).any { it.planName!!.isNotEmpty() && it.orderID!!.startsWith("GPA.") } }
    }
}
