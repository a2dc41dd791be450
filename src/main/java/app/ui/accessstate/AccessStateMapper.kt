/*
 * Converts a monitor-control-mode network into its UI list item. An existing network keeps its
 * SSID, password and WPA mode, and the new-network case becomes the default item.
 */
package app.ui.accessstate

import app.mapping4.PresentationMapper
import app.wifi.model2.MonitorControlModeNetwork
import app.wifi.network.MonitorModeWifiNetworkItem

class AccessStateMapper: PresentationMapper<MonitorControlModeNetwork, MonitorModeWifiNetworkItem>() {
    override fun map(input: MonitorControlModeNetwork): MonitorModeWifiNetworkItem {
        // This when has no else branch, so any new input subtype must be handled here.
        return when (input) {
            is MonitorControlModeNetwork.ExistingMonitorControlModeNetwork -> MonitorModeWifiNetworkItem.ExistingMonitorControlModeNetwork(
                ssid = input.ssid,
                password = input.password,
                wpaMode = input.wpaMode
            )
            MonitorControlModeNetwork.NewMonitorControlModeNetwork -> MonitorModeWifiNetworkItem.DefaultNetwork
        }
    }
}
