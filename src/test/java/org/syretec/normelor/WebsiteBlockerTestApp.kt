/*
 * An Application subclass used by the tests: its onCreate resets process-wide state, initializes
 * Kotpref and Firebase, and then hands over to WebsiteBlockerApp's own startup.
 */
package org.syretec.normelor

import android.content.ComponentName
import com.chibatching.kotpref.Kotpref
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.database.core.AppDatabase
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate. Each test
 * starts the app anew in the same JVM as a fresh install: what a new process would not hold, and
 * the preferences, which AppSharedPrefs keeps bound to the first test's files, are dropped first.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        // This drops any global Koin context an earlier test left in this JVM.
        stopKoin()
        // This forgets the database instance that was bound to an earlier test's files.
        AppDatabase.INSTANCE = null
        // Kotpref is rebound to this context before clear runs, so the clear and the flag below
        // act on this app's preferences.
        Kotpref.init(this)
        AppSharedPrefs.clear()
        // Most tests start past the first-run intro; OnboardingTest turns this back off.
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        // Robolectric answers a bind to Firebase Sessions' service with a null binder, and the
        // session client's send on it then fails on a background thread, where Crashlytics turns
        // the failure into System.exit: refuse that bind, as a device does for a dead service.
        shadowOf(this).declareComponentUnbindable(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService")
        )
        // The default FirebaseApp has to exist before super.onCreate, just as it would after the
        // content provider ran on a device.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
