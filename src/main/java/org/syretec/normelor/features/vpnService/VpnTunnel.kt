package org.syretec.normelor.features.vpnService

/**
 * Placeholder until the VPN issue writes the tunnel (builder, buildAllowedPackages, establish()):
 * nothing is established here, so MyVpnService.running stays false.
 */
fun startVpnTunnel(service: MyVpnService) {
}
