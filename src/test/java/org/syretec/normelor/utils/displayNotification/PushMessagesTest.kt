/*
 * Feeds MyFirebaseMessagingService the intents Firebase Messaging delivers: one with a new token
 * and one with a data message. It then checks the stored token and the logged title and flag.
 * Finally it opens MyNotificationActionActivity with the vpn action and expects MainActivity in a
 * fresh task and the action activity finishing.
 */
package org.syretec.normelor.utils.displayNotification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.syretec.normelor.R
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivity
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
class PushMessagesTest {
    @Test
    fun tokenIsStoredUntitledMessageUsesAppNameAndVpnActionOpensMainActivity() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The NEW_TOKEN action with a "token" extra is the form in which a refreshed token
        // arrives.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        assertEquals("token-1", AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN)

        val logged = mutableListOf<String>()
        // Collects every logged message, since the title and flag are only seen here through the
        // log.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        try {
            // The message carries no title extra, so the expected title is the app name.
            service.handleIntent(
                Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "m-1").putExtra("flag", "vpn").putExtra("description", "d")
            )
        } finally {
            // Uprooted in finally so the tree never outlives the test.
            Timber.uproot(tree)
        }
        val appName = ApplicationProvider.getApplicationContext<WebsiteBlockerApp>().getString(R.string.app_name)
        // The whole log is the failure message, to show what was logged instead.
        assertTrue(logged.toString(), "onMessageReceived: **==>>title==>> $appName" in logged)
        assertTrue("onMessageReceived: **==>>flag==>> vpn" in logged)

        val activity = Robolectric.buildActivity(
            MyNotificationActionActivity::class.java, Intent("vpn_service_action")
        ).create().get()
        val started = shadowOf(ApplicationProvider.getApplicationContext<WebsiteBlockerApp>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Compared exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
        assertTrue(activity.isFinishing)
        // Clears the stored token so later tests do not see "token-1".
        AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN = ""
    }
}
