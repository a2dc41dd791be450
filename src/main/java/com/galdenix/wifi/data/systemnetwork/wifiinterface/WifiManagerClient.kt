/*
 * Reports whether Wi-Fi is on and finds the device's current IPv4 and IPv6 addresses. IPv4 comes
 * from the Wi-Fi connection info and is read only while Wi-Fi is enabled. IPv6 comes from scanning
 * every network interface, not just the Wi-Fi one, and the first non-loopback, non-link-local
 * address wins. An address that is not found stays an empty string.
 */
package com.galdenix.wifi.data.systemnetwork.wifiinterface

import android.net.wifi.WifiManager
import app.tracing.Logger2 as Logger
import systemnetwork.IpAddresses
import systemnetwork.WifiInterface
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException

class WifiManagerClient(
    private val wifiManager: WifiManager,
    private val logger: Logger,
) : WifiInterface {

    override val isWifiEnabled: Boolean
        get() = wifiManager.isWifiEnabled

    override fun getIpAddresses(): IpAddresses {
        var ipv4Address = ""
        var ipv6Address = ""

        if (wifiManager.isWifiEnabled) {
            wifiManager.connectionInfo?.let { connectionInfo ->
                ipv4Address = integerIpAddressToString(connectionInfo.ipAddress)
            }
        }

        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()

            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()

                val inetAddresses = networkInterface.inetAddresses

                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()

                    if (inetAddress.isLoopbackAddress) {
                        continue
                    }
                    if (inetAddress is Inet6Address) {
                        if (inetAddress.isLinkLocalAddress) {
                            continue
                        }
                        ipv6Address = inetAddress.hostAddress
                        // Returns at the first match, so the order in which interfaces and their
                        // addresses are listed decides which IPv6 address is reported.
                        return IpAddresses(ipv4 = ipv4Address, ipv6 = ipv6Address)
                    }
                }
            }
        } catch (ex: SocketException) {
            // On failure the IPv4 found earlier is still returned, and IPv6 stays empty.
            logger.d("Unable to get IPv6", ex)
        }
        return IpAddresses(ipv4 = ipv4Address, ipv6 = ipv6Address)
    }

    private fun integerIpAddressToString(ipValue: Int) = (0..3).joinToString(".") {
        (ipValue shr (it * 8) and 0xFF).toString()
    }

}
