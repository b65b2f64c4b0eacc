package org.syretec.normelor

import android.content.ComponentName
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Shadows
import org.syretec.normelor.core.WebsiteBlockerApp

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        // Robolectric binds a service to no binder, so Firebase Sessions would send its lifecycle
        // messages through an empty Messenger; that NPE reaches Crashlytics' handler, which exits
        // the test JVM. Unbindable, the session service is simply not used.
        Shadows.shadowOf(this).declareComponentUnbindable(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService")
        )
        FirebaseApp.initializeApp(this)
        // Every test gets a new application in the same JVM, while Koin's context is global.
        stopKoin()
        super.onCreate()
    }
}
