/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages have their title, flag and
 * description read from the data payload and logged. Each new registration token is saved into
 * AppSharedPrefs.
 */
package org.syretec.normelor.utils.displayNotification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.syretec.normelor.R
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.i("onMessageReceived")
        try {
            message.data.apply {
                // Falls back to the app name string when the payload has no title. A missing flag
                // or description becomes an empty string.
                val title: String =
                    this["title"] ?: WebsiteBlockerApp.instance.getString(R.string.app_name)
                val flag: String = this["flag"] ?: ""
                val description: String = this["description"] ?: ""

                Timber.i("onMessageReceived: **==>>title==>> $title")
                Timber.i("onMessageReceived: **==>>description==>> $description")
                Timber.i("onMessageReceived: **==>>flag==>> $flag")
                Timber.i(this.toString())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Stores the new FCM registration token.
     */
    override fun onNewToken(token: String) {
        AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN = token
        Timber.i("onFirebaseTokenReceived")
    }
}
