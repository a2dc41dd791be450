package app.ui.accessstate

import app.mapping4.PresentationMapper
import app.wifi.model2.MonitorControlModeNetwork
import monitormode.MonitorModeWifiNetworkItem

class AccessStateMapper: PresentationMapper<MonitorControlModeNetwork, MonitorModeWifiNetworkItem>() {
    override fun map(input: MonitorControlModeNetwork): MonitorModeWifiNetworkItem {
        // Existing networks carry their credentials across unchanged; the New case is a single
        // object with no fields to copy.
        return when (input) {
            is MonitorControlModeNetwork.ExistingMonitorControlModeNetwork -> MonitorModeWifiNetworkItem.Existing(
                ssid = input.ssid,
                password = input.password,
                wpaMode = input.wpaMode
            )
            MonitorControlModeNetwork.NewMonitorControlModeNetwork -> MonitorModeWifiNetworkItem.New
        }
    }
}
