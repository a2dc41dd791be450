/*
 * Starts mDNS discovery bound to the Wi-Fi network's DHCP gateway address, and sends results
 * through a listener stored in the shared MdnsListenerHolder.
 */
package app.discovery

import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.net.InetAddress
import javax.jmdnsservice.impl.JmDNSImpl
import mdns.MdnsListenerHolder

class GatewayMdnsDiscovery(private val wifiManager: WifiManager,
                           val txtRecordToMdnsLocationUuidMapper: TorreNixSettingsDefaults) : MdnsDiscovery {

    private var jmDnsInstance: JmDNSImpl? = null

    override fun startDiscovery(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        val wifiInfo = wifiManager.dhcpInfo
        // DhcpInfo.gateway is an int, so it is formatted as dotted text that getByName parses as a
        // literal address.
        val gatewayAddress = InetAddress.getByName(Formatter.formatIpAddress(wifiInfo.gateway))

        // Closing any earlier instance first means this object holds at most one; the first call
        // closes nothing.
        jmDnsInstance?.close()
        jmDnsInstance = JmDNSImpl(gatewayAddress)
        jmDnsInstance?.let {
            // Discovery results are delivered to the listener registered here
            MdnsListenerHolder.listener = DiscoveryListener(onSuccess, this)
            app.mapper3.K0()
        }
    }
}
