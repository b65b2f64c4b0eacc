/*
 * Acts as a trampoline for notification taps. A vpn_service_action intent restarts MainActivity as
 * the root of a fresh task, any other action is only logged, and the activity always finishes
 * itself in onCreate.
 */
package org.syretec.normelor.utils.displayNotification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.features.mainActivityPage.MainActivity
import timber.log.Timber

class MyNotificationActionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent?.action) {
            "vpn_service_action" -> {
                // The launch comes from the application context, so FLAG_ACTIVITY_NEW_TASK is
                // required. CLEAR_TASK drops any activities already in that task.
                WebsiteBlockerApp.instance.startActivity(
                    Intent(
                        WebsiteBlockerApp.instance, MainActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }

            else -> {
                Timber.i("Wrong Action")
            }
        }
        finish()
    }
}
