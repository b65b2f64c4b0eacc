package app.di

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.net.VpnService
import androidx.activity.result.ActivityResult
import app.admin.DeviceAdminHelper as PlayerHolder
import app.typeface.TypefaceLoader as EventLogger
import apputils.ActivityHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.vpnService.VpnServiceActions

/**
 * The app's modes of AppModuleAction, moved out of app/di/AppModuleAction.kt (whose mode 0 is
 * Koin's own module registration): mode 1 handles the VPN permission result and any other mode
 * handles the device admin permission result.
 */
class AppModuleAction(private val context: Context, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            1 -> {
                // The result itself is unused; the consent state is read back instead.
                arg as ActivityResult
                // prepare returns null only when VPN consent is already granted, so a cancelled
                // dialog still gets a non-null intent.
                if (VpnService.prepare(ActivityHolder.context()) == null) {
                    EventLogger.trackClickEvent("switch", "HomeSwitchPage", "vpn_permission_success")
                    AppSharedPrefs.FAMILY_FILTER = true
                    VpnServiceActions.sendAction("start", context)
                } else {
                    EventLogger.trackClickEvent("switch", "HomeSwitchPage", "vpn_permission_cancel")
                }
            }
            else -> {
                arg as ActivityResult
                val prefs = AppSharedPrefs
                // The shared holder is created on first use; later calls reuse it.
                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder(context, 10)
                }
                val holder = PlayerHolder.instance!!
                val devicePolicyManager = holder.devicePolicyManager as DevicePolicyManager?
                prefs.PREVENT_UNINSTALL = devicePolicyManager != null && devicePolicyManager.isAdminActive(holder.adminComponent as ComponentName)
                // Logs "device_admin_permission_true" or "device_admin_permission_false".
                EventLogger.trackClickEvent("switch", "HomeSwitchPage", "device_admin_permission_" + prefs.PREVENT_UNINSTALL)
            }
        }
        return Unit
    }
}
