/*
 * Configures the service's builder, establishes the tunnel interface and marks the service
 * running. It then launches a coroutine on the service's scope that drains the tunnel. The
 * interface and the job are stored on the service, so they can be closed and cancelled from there.
 */
package org.syretec.normelor.features.vpnService

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syretec.normelor.R
import timber.log.Timber
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress

/**
 * Opens the family filter's tunnel: every app outside buildAllowedPackages sends its traffic into
 * the tunnel, where job reads it and lets it go nowhere; the allowed packages keep their own
 * network. stopVpn closes tunInterface, which ends the read.
 */
fun startVpnTunnel(service: MyVpnService) {
    val builder = service.builder
    builder.setSession(service.getString(R.string.family_filter))
    // A private address for the tunnel's end, and a default route so all traffic enters it.
    builder.addAddress(InetAddress.getByName("10.0.0.2"), 32)
    builder.addRoute(InetAddress.getByName("0.0.0.0"), 0)
    // Each package is excluded in its own try, so a failure skips only that package instead of
    // aborting the whole setup.
    MyVpnService.buildAllowedPackages(service).forEach { packageName ->
        try {
            builder.addDisallowedApplication(packageName)
        } catch (e: Exception) {
            // An allowed package that is not installed (NameNotFoundException) is skipped.
            Timber.e(e)
        }
    }
    service.tunInterface = builder.establish()
    MyVpnService.running = true
    service.job = service.scope.launch {
        // The coroutine ends without reading if there is no interface, which is what establish
        // returns when the app has not been prepared.
        val tunnel = service.tunInterface ?: return@launch
        val input = FileInputStream(tunnel.fileDescriptor)
        val packet = ByteArray(32767)
        try {
            // Each read pulls one packet into the 32767-byte buffer and throws it away. A return
            // of -1 or a cancelled job ends the loop.
            while (isActive && input.read(packet) >= 0) {
                // Packets are dropped.
            }
        } catch (e: IOException) {
            // Closing the interface makes the blocked read throw, and the coroutine then ends
            // quietly.
            Timber.d("tunnel closed")
        }
    }
}
