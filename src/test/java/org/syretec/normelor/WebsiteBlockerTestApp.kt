package org.syretec.normelor

import android.content.ComponentName
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.syretec.normelor.core.WebsiteBlockerApp

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate.
 * Firebase Sessions' lifecycle service is left unbound: Robolectric would connect it with a null
 * binder, and the NullPointerException from its Messenger reaches Crashlytics' handler, which ends
 * the test JVM. Koin is stopped first: every test makes a new Application in the same JVM.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        shadowOf(this).declareComponentUnbindable(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService")
        )
        FirebaseApp.initializeApp(this)
        stopKoin()
        super.onCreate()
    }
}
