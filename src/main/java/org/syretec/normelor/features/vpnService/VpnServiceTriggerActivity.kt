/*
 * Opens only to send a "start" action through VpnServiceActions, then finishes at once without
 * showing a screen.
 */
package org.syretec.normelor.features.vpnService

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class VpnServiceTriggerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VpnServiceActions.sendAction("start")
        finish()
    }
}
