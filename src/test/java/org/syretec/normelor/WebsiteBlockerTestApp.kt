package org.syretec.normelor

import com.google.firebase.FirebaseApp
import org.syretec.normelor.core.WebsiteBlockerApp

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        // Koin is process-wide: the previous test's app started it already.
        org.koin.core.context.stopKoin()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
