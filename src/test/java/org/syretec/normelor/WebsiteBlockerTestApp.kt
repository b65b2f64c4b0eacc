package org.syretec.normelor

import com.google.firebase.FirebaseApp
import org.koin.core.context.GlobalContext
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.database.core.AppDatabase

/**
 * The app as the tests start it: Robolectric does not run the manifest's content providers, so
 * this does what FirebaseInitProvider does on a device before the app's own onCreate. Each test
 * starts the app anew in the same JVM, so what a new process would not hold is dropped first.
 */
class WebsiteBlockerTestApp : WebsiteBlockerApp() {
    override fun onCreate() {
        GlobalContext.stopKoin()
        AppDatabase.INSTANCE = null
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
