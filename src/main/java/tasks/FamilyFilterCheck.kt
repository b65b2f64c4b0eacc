/*
 * The activity is launched from a service, which has no task of its own, hence NEW_TASK.
 * NO_USER_ACTION keeps the covered activity from receiving onUserLeaveHint.
 */
package tasks

import android.content.Intent
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService
import org.syretec.normelor.features.vpnService.VpnServiceTriggerActivity

/**
 * The family filter is on but the VPN is not running: starts it again through
 * VpnServiceTriggerActivity, as MyAutoStartReceiver does after a boot.
 */
fun FamilyFilterCheck(service: MyAccessibilityService) {
    val intent = Intent(service, VpnServiceTriggerActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION
    service.startActivity(intent)
}
