/*
 * Runs the app's VpnService. A start command with any non-empty action other than "stop" launches
 * startVpnTunnel on an IO scope. An empty or "stop" action, an unbind or destruction each go
 * through stopVpn, which closes the tunnel descriptor, cancels the stored job and every coroutine
 * in the scope, and clears the shared running flag. buildAllowedPackages gathers package names
 * into one set: the store, this app, the current home launcher, a fixed list of system and vendor
 * packages, and enabled keyboards.
 */
package org.syretec.normelor.features.vpnService

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.view.inputmethod.InputMethodManager
import apputils.ActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.syretec.normelor.core.WebsiteBlockerApp
import timber.log.Timber

class MyVpnService : VpnService() {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope or its sibling coroutines.
     */
    val scopeJob = SupervisorJob()

    val scope = CoroutineScope(Dispatchers.IO + scopeJob)

    /**
     * Descriptor of the open tunnel; it is null whenever no tunnel is up, and stopVpn closes it
     * and resets it to null.
     */
    var tunInterface: ParcelFileDescriptor? = null
    var job: Job? = null

    val builder = Builder()


    companion object {
        // Shared across instances through the companion object; stopVpn sets it to false.
        var running: Boolean = false

        // Builds a fresh set on each call; adding to a HashSet drops repeated names, so a package
        // listed twice changes nothing.
        fun buildAllowedPackages(service: MyVpnService): HashSet<String> {
            val allowedPackages = hashSetOf(
                "com.android.vending",
                "org.syretec.zenze",
                ActivityHolder.context().packageName,
                "com.google.android.gm",
                "com.tinder",
                "com.tinder.tinderlite",
            )
            val context = WebsiteBlockerApp.instance
            val pm = context.packageManager
            // Resolves the default handler for the home intent to find the launcher in use, so
            // whichever launcher the device runs joins the set.
            val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
            val resolveInfo = pm?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val currentLauncher = resolveInfo?.activityInfo?.packageName ?: ""
            allowedPackages.add(currentLauncher)

            listOf(
                "net.oneplus.launcher",
                "com.miui.home",
                "com.android.settings",
                "com.android.systemui",
                "com.android.settingsaccessibility",
                "com.google.android.packageinstaller",
                "com.sec.android.app.controlpanel",
                "com.sec.android.app.taskmanager",
                "com.samsung.android.sm",
                "com.samsung.android.lool",
                "com.miui.securitycenter",
                "com.miui.powerkeeper",
                "com.miui.cleanmaster",
                "com.huawei.systemmanager",
                "com.lenovo.powerguard",
                "com.lenovo.powersetting",
                "com.lenovo.security",
                "com.mediatek.security",
                "com.meizu.safe",
                "com.meizu.battery",
                "com.samsung.android.sm_cn",
                "com.coloros.safecenter",
                "com.color.safecenter",
                "com.oppo.safe",
                "com.vivo.abe",
                "com.iqoo.secure",
                "com.vivo.permissionmanager",
                "com.yulong.android.security",
                "com.gionee.softmanager",
                "com.letv.android.letvsafe",
                "com.zte.heartyservice",
                "com.zte.powersavemode",
                "com.asus.mobilemanager",
                "com.oneplus.security",
                "com.asus.powersaver",
                "com.tencent.qqpimsecure",
                "com.dragon.android.pandaspace",
                "com.baidu.appsearch",
                "com.lbe.security",
                "com.kingroot.master",
                "com.ijinshan.kbatterydoctor",
                "com.cleanmaster.mguard_cn",
                "cn.com.opda.android.clearmaster",
                "com.qihoo.cleandroid_cn",
                "cn.opda.a.phonoalbumshoushou",
                "com.qihoo360.mobilesafe",
                "com.zhuoyi.security.lite",
                "com.android.purebackground",
                "com.aliyun.SecurityCenter",
                "com.zui.safecenter",
                "com.lenovo.safecenter",
                "com.samsung.memorymanager",
                "com.samsung.android.sm",
                "com.samsung.android.uds",
                "com.samsung.accessibility",
                "com.smartisanos.security",
                "com.tinno.customwhitelistapp",
                "com.miui.securitycore",
                "com.sonymobile.superstamina",
                "com.lenovo.apprestriction",
                "com.coloros.oppoguardelf",
                "com.htc.htcpowermanager",
                "com.motorola.motodisplay",
                "com.lenovo.security.permissioncontrol",
                "com.google.android.permissioncontroller",
                "android"
            ).forEach { allowedPackages.add(it) }


            val imeList = mutableListOf<String>()
            try {
                val imeManager = ActivityHolder.context()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val listInputMethod = imeManager.enabledInputMethodList
                // Every enabled input method's package is kept except the Google search app, so
                // enabled keyboards join the set while that one package does not.
                listInputMethod.forEach {
                    if ("com.google.android.googlequicksearchbox" != it.packageName) {
                        imeList.add(it.packageName)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            imeList.forEach { allowedPackages.add(it) }

            return allowedPackages
        }
    }


    /**
     * Calling stopVpn here still releases the tunnel and the coroutines when the system tears the
     * service down.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopVpn()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val actionType = intent?.action ?: ""
        Timber.d("actionType==>>$actionType")
        // A null intent, which the system can deliver on a sticky restart, gives an empty action
        // and so stops the service.
        if (actionType.isEmpty() || actionType == "stop") {
            stopVpn()
            stopSelf()
        } else {
            // The tunnel is opened off the main thread on the IO scope, so onStartCommand returns
            // at once.
            scope.launch {
                startVpnTunnel(service = this@MyVpnService)
            }
        }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.d("onUnbind")
        stopVpn()
        return super.onUnbind(intent)
    }


    fun stopVpn() {
        // The steps run in order inside one try, so an exception in close skips the later steps
        // and is only logged.
        try {
            tunInterface?.close()
            tunInterface = null
            job?.cancel()
            // Only scopeJob's children are cancelled: the scope stays open, so a later start
            // command on this service instance reopens the tunnel.
            scopeJob.cancelChildren()
            running = false
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


}
