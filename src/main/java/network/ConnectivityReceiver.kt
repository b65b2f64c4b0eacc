/*
 * Forwards every connectivity broadcast to a single shared callback slot.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes each connectivity broadcast on to the callback that the main view model sets.
 */
class ConnectivityReceiver : BroadcastReceiver() {
    companion object {
        /**
         * One slot serves all receiver instances. A new assignment replaces the old callback, and
         * while the slot is null broadcasts are dropped.
         */
        var onConnectivityChanged: (() -> Unit)? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        onConnectivityChanged?.invoke()
    }
}
