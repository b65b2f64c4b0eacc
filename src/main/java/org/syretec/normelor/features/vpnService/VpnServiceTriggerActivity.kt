package org.syretec.normelor.features.vpnService

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as i_2

class VpnServiceTriggerActivity : i_2() {

    /**
     * The activity finishes inside onCreate, so it never shows a screen of its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startService(Intent(this, MyVpnService::class.java).setAction("start"))
        finish()
    }
}
