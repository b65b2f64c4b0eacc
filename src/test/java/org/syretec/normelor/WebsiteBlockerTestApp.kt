package org.syretec.normelor

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Shadows.shadowOf
import org.syretec.normelor.core.WebsiteBlockerApp

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        // Robolectric binds services with a null binder unless given one; Firebase Sessions then
        // crashes the process when it messages its lifecycle service, so it gets a messenger.
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java), Messenger(Handler(Looper.getMainLooper())).binder
        )
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
