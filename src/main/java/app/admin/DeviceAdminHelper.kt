/*
 * Wraps DevicePolicyManager calls for the app's admin receiver, always built on the application
 * context. getInstance makes a new helper on each call, while the companion's instance slot holds
 * the one removeDeviceAdmin acts on; removeDeviceAdmin does nothing while that slot is null.
 */
package app.admin

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import org.syretec.normelor.service.MyDeviceAdminReceiver

/**
 * The app's device admin (MyDeviceAdminReceiver), which prevent uninstall relies on.
 */
class DeviceAdminHelper private constructor(context: Context) {
    val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    val adminComponent = ComponentName(context, MyDeviceAdminReceiver::class.java)

    /**
     * True only while this receiver's component is an active device admin.
     */
    fun isAdminActive(): Boolean = devicePolicyManager.isAdminActive(adminComponent)

    fun removeAdmin() = devicePolicyManager.removeActiveAdmin(adminComponent)

    companion object {
        fun getInstance(context: Context) = DeviceAdminHelper(context.applicationContext)

        // The shared instance that the prevent-uninstall switch and its result create on first use.
        @JvmField
        var instance: DeviceAdminHelper? = null

        fun removeDeviceAdmin() {
            instance?.removeAdmin()
        }
    }

    // The kind is not used: callers create the shared instance as (context, 10).
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : this(context)
}
