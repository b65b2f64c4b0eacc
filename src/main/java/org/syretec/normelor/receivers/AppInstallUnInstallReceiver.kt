/*
 * Listens for package broadcasts and launches a coroutine on a Koin-supplied scope when a package
 * is added. Any exception thrown during the check is logged rather than rethrown.
 */
package org.syretec.normelor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

class AppInstallUnInstallReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved from the global Koin context on first use. The synchronized lazy makes concurrent
     * first reads share one instance.
     */
    private val coroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CoroutineScope>() }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.i("onReceive====> :: ${intent.action}")
        try {
            // Only intents whose data URI names a package reach the action check.
            if (intent.data != null) {
                @Suppress("SpellCheckingInspection") if (intent.action == "android.intent.action.PACKAGE_ADDED") {
                    coroutineScope.launch {
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getKoin(): Koin {
        return KoinPlatformTools.defaultContext().get()
    }
}
