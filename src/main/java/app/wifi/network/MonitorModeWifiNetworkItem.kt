/*
 * Monitor mode network choices: an existing network with its SSID, password and WPA mode, or the
 * single default network object.
 */
package app.wifi.network

import app.wifi.model2.WpaMode

sealed class MonitorModeWifiNetworkItem {

    data class ExistingMonitorControlModeNetwork(
        val ssid: String,
        val password: String,
        val wpaMode: WpaMode
    ) : MonitorModeWifiNetworkItem()

    object DefaultNetwork : MonitorModeWifiNetworkItem()
}
