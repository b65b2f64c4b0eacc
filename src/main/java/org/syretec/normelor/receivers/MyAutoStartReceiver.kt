/*
 * Reacts to boot, quick-boot and own-package-replaced broadcasts by launching a coroutine on a
 * Koin-supplied scope. When the family filter preference is on, it also opens
 * VpnServiceTriggerActivity in a new task. Locale, connectivity and any other actions are received
 * but do nothing.
 */
package org.syretec.normelor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.vpnService.VpnServiceTriggerActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

class MyAutoStartReceiver : BroadcastReceiver(), KoinComponent {
    private val coroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CoroutineScope>() }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.i("onReceive====> :: ${intent.action}")
        // A null action cannot match any branch, so the method returns early right after logging.
        if (intent.action == null) {
            return
        }
        when (intent.action) {
            "android.intent.action.QUICKBOOT_POWERON",
            "android.intent.action.MY_PACKAGE_REPLACED",
            "com.htc.intent.action.QUICKBOOT_POWERON",
            Intent.ACTION_BOOT_COMPLETED -> {
                coroutineScope.launch {
                }

                if (AppSharedPrefs.FAMILY_FILTER) {
                    try {
                        val triggerIntent = Intent(context, VpnServiceTriggerActivity::class.java)
                        // NEW_TASK is required to start an activity from a receiver's non-activity
                        // context. NO_USER_ACTION marks the launch as not initiated by the user.
                        triggerIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
                        context.startActivity(triggerIntent)
                    } catch (e: Exception) {
                        // A failure to start the activity is logged at info level and then
                        // ignored, so the receiver still returns normally.
                        Timber.i(e.toString())
                    }
                }

            }

            "android.intent.action.LOCALE_CHANGED",
            "android.net.conn.CONNECTIVITY_CHANGE" -> {

            }

            else -> {

            }
        }
    }

    override fun getKoin(): Koin {
        return KoinPlatformTools.defaultContext().get()
    }
}
