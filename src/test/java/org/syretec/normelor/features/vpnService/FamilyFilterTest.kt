/*
 * Checks three paths of the family filter under Robolectric. VpnServiceTriggerActivity starts
 * MyVpnService with the "start" action, and the service opens and closes its tunnel. A boot
 * broadcast opens the trigger only while AppSharedPrefs.FAMILY_FILTER is on. ToggleSwitchListener,
 * switched off, removes the device admin. The tests share static state: the prefs flags,
 * MyVpnService.running and DeviceAdminHelper.instance. reset() puts it back after every test, so
 * the order of the tests does not matter.
 */
package org.syretec.normelor.features.vpnService

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.addwebsite.ToggleSwitchListener
import app.admin.DeviceAdminHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.service.MyDeviceAdminReceiver

@RunWith(AndroidJUnit4::class)
class FamilyFilterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        AppSharedPrefs.FAMILY_FILTER = false
        AppSharedPrefs.PREVENT_UNINSTALL = false
        MyVpnService.running = false
        DeviceAdminHelper.instance = null
    }

    @Test
    fun triggerStartsTheTunnelAndStopEndsIt() {
        Robolectric.buildActivity(VpnServiceTriggerActivity::class.java).setup()
        // nextStartedService pops one queued intent per call and gives null when the queue is
        // empty, which ends the sequence. first then throws if no intent targeted MyVpnService.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == MyVpnService::class.java.name }
        assertEquals("start", start.action)
        // Runs the service with the trigger's own intent: startCommand(0, 1) means no flags and
        // start id 1.
        val service = Robolectric.buildService(MyVpnService::class.java, start).create().startCommand(0, 1).get()
        // Polls every 20 ms for up to 5 s; if the job never appears, the asserts below fail.
        val deadline = System.currentTimeMillis() + 5_000
        // The tunnel sets running, then its job, on an IO thread.
        while (service.job == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(MyVpnService.running)
        assertTrue(service.job != null)

        // The "stop" action goes straight to the same instance, so the same object's running flag
        // and tunInterface are checked.
        service.onStartCommand(Intent(app, MyVpnService::class.java).setAction("stop"), 0, 2)
        assertFalse(MyVpnService.running)
        assertNull(service.tunInterface)
        // True only if the service called stopSelf while handling "stop".
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Turned on again while the instance lives: the tunnel reopens.
        service.onStartCommand(start, 0, 3)
        val restartDeadline = System.currentTimeMillis() + 5_000
        while (!MyVpnService.running && System.currentTimeMillis() < restartDeadline) Thread.sleep(20)
        assertTrue(MyVpnService.running)
    }

    @Test
    fun bootStartsTheTriggerOnlyWithTheFamilyFilterOn() {
        // FAMILY_FILTER is still false here, after reset or by default, so the boot broadcast must
        // start nothing.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        // Null here means no activity was queued by the first broadcast.
        assertNull(shadowOf(app).nextStartedActivity)

        AppSharedPrefs.FAMILY_FILTER = true
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        assertEquals(VpnServiceTriggerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun preventUninstallOffRemovesTheDeviceAdmin() {
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        val dpm = app.getSystemService(DevicePolicyManager::class.java)!!
        // The shadow DevicePolicyManager is told the app's receiver is an active admin, so the
        // toggle has something to remove.
        shadowOf(dpm).setActiveAdmin(admin)
        AppSharedPrefs.PREVENT_UNINSTALL = true

        // invoke(false) is the switch being turned off. The launcher throws if it is touched, so
        // this path must not launch anything.
        ToggleSwitchListener(unusedLauncher, app).invoke(false)

        assertFalse(dpm.isAdminActive(admin))
        assertFalse(AppSharedPrefs.PREVENT_UNINSTALL)
    }

    /**
     * Every member but unregister throws, so any use of the launcher fails the test.
     */
    private val unusedLauncher = object : ActivityResultLauncher<Intent>() {
        override val contract: ActivityResultContract<Intent, *> get() = throw UnsupportedOperationException()
        override fun launch(input: Intent, options: ActivityOptionsCompat?) = throw UnsupportedOperationException()
        override fun unregister() = Unit
    }
}
