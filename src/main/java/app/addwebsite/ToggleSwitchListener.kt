/*
 * Handles the checked change of two home page switches, picking the behaviour by mode. Mode 0
 * drives the family filter through the VPN service, and mode 1 drives prevent uninstall through
 * device admin. The secondary constructor that is called picks the mode, and only the order of its
 * arguments tells them apart. Turning a switch on may only launch a system consent screen through
 * the launcher, and what happens with its result is not handled here. Turning a switch off updates
 * the stored preference and the service directly.
 */
package app.addwebsite

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.ActivityResultLauncher
import app.admin.DeviceAdminHelper
import app.typeface.TypefaceLoader
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.service.MyDeviceAdminReceiver
import org.syretec.normelor.features.vpnService.VpnServiceActions
import org.syretec.normelor.R

class ToggleSwitchListener private constructor(
    val mode: Int,
    val launcher: ActivityResultLauncher<Intent>,
    val context: Context
) : Function1<Boolean, Unit> {

    /**
     * Launcher first then context gives mode 1, the prevent uninstall switch.
     */
    constructor(launcher: ActivityResultLauncher<Intent>, context: Context) : this(1, launcher, context)
    /**
     * Context first then launcher gives mode 0, the family filter switch; swapping the argument
     * order silently switches behaviour.
     */
    constructor(context: Context, launcher: ActivityResultLauncher<Intent>) : this(0, launcher, context)

    override fun invoke(isChecked: Boolean) {
        when (mode) {
            0 -> {
                if (isChecked) {
                    // VpnService.prepare returns null when the app already holds VPN consent, so
                    // in that case the filter is switched on and the service started at once.
                    val intent = VpnService.prepare(context)
                    if (intent == null) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "family_filter_true")
                        AppSharedPrefs.FAMILY_FILTER = true
                        VpnServiceActions.sendAction("start", context)
                    } else {
                        // Without consent, only the system consent screen is launched;
                        // FAMILY_FILTER is not changed here.
                        val vpnIntent = VpnService.prepare(context)
                        if (vpnIntent != null) {
                            launcher.launch(vpnIntent)
                        }
                    }
                } else {
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "family_filter_false")
                    AppSharedPrefs.FAMILY_FILTER = false
                    VpnServiceActions.sendAction("stop", context)
                }
            }

            else -> {
                // Turning this on only launches the device admin request with an explanation text;
                // PREVENT_UNINSTALL is not set to true here.
                if (isChecked) {
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        ComponentName(context, MyDeviceAdminReceiver::class.java)
                    )
                    val description = context
                        .resources
                        .getString(R.string.blocker_permission_description)
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, description)
                    launcher.launch(intent)
                } else {
                    TypefaceLoader.trackClickEvent(
                        "switch",
                        "HomeSwitchPage",
                        "prevent_uninstall_false"
                    )
                    // The preference is cleared before the admin is removed, so it reads false
                    // even if removal does not complete.
                    AppSharedPrefs.PREVENT_UNINSTALL = false

                    // Creates DeviceAdminHelper.instance on first use so it exists before removeDeviceAdmin runs.
                    if (DeviceAdminHelper.instance == null) {
                        DeviceAdminHelper.instance = DeviceAdminHelper(context, 10)
                    }
                    DeviceAdminHelper.instance!!
                    DeviceAdminHelper.removeDeviceAdmin()
                }
            }
        }
    }
}
