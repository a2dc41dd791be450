/*
 * Holds the monitor-mode networks screen state: the listed networks, the selected index (0 by
 * default) and whether editing is on.
 */
package app.monitor

import app.valranor.contract.ViewState
import app.wifi.network.MonitorModeWifiNetworkItem

data class MonitorControlModeNetworksViewState(
    val monitorModeWifiNetworks: Collection<MonitorModeWifiNetworkItem> = listOf(),
    val selectedNetworkIndex: Int = 0,
    val editNetworkDetails: Boolean = false,
) : ViewState
