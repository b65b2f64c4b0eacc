/*
 * Starts MyVpnService with an intent whose action carries the command; the context defaults to the
 * application context.
 */
package org.syretec.normelor.features.vpnService

import android.content.Context
import android.content.Intent
import app.util.ViewUtils

/**
 * Sends "start" or "stop" to MyVpnService, whose onStartCommand reads the intent's action.
 */
object VpnServiceActions {
    fun sendAction(action: String, context: Context = ViewUtils.appContext()) {
        context.startService(Intent(context, MyVpnService::class.java).setAction(action))
    }
}
