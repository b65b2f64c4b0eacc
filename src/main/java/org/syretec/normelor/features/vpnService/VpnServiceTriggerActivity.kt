package org.syretec.normelor.features.vpnService

import android.os.Bundle
import i.i_2
import org.slf4j.helpers.k_2

class VpnServiceTriggerActivity : i_2() {

    /**
     * The activity finishes inside onCreate, so it never shows a screen of its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k_2.K(1, "start")
        finish()
    }
}
