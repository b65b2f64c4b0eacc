/*
 * Handles both of the home page's permission results as one function type, chosen by mode, so
 * HomePage can build one handler for each launcher. Each branch reads the actual state back from
 * the system instead of relying on the returned result, stores it in AppSharedPrefs, and logs an
 * event through TypefaceLoader.trackClickEvent.
 */
package app.di

import android.content.Context
import android.net.VpnService
import androidx.activity.result.ActivityResult
import app.admin.DeviceAdminHelper
import app.typeface.TypefaceLoader
import apputils.ActivityHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.vpnService.VpnServiceActions

/**
 * The home page's permission results: mode 1 handles the VPN permission result and any other
 * mode handles the device admin permission result.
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
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "vpn_permission_success")
                    AppSharedPrefs.FAMILY_FILTER = true
                    VpnServiceActions.sendAction("start", context)
                } else {
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "vpn_permission_cancel")
                }
            }
            else -> {
                // As in mode 1, an arg that is not an ActivityResult throws ClassCastException
                // here. Otherwise the result is not used.
                arg as ActivityResult
                // The shared holder is created on first use; later calls reuse it.
                if (DeviceAdminHelper.instance == null) {
                    DeviceAdminHelper.instance = DeviceAdminHelper(context, 10)
                }
                // The !! relies on the lines above having set the instance when it was null.
                val holder = DeviceAdminHelper.instance!!
                // isAdminActive reports the current status, so a dismissed or refused dialog
                // stores false and a granted one stores true.
                AppSharedPrefs.PREVENT_UNINSTALL = holder.devicePolicyManager.isAdminActive(holder.adminComponent)
                // Logs "device_admin_permission_true" or "device_admin_permission_false".
                TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "device_admin_permission_" + AppSharedPrefs.PREVENT_UNINSTALL)
            }
        }
        // Unit satisfies the (Any?) -> Any? type. HomePage's launcher callbacks ignore the value.
        return Unit
    }
}
