package app.wifi.mapping

import app.wifi.model2.MonitorControlModeNetwork
import secure.MonitorControlModeNetworkDataModel

/** Maps a network found in monitor mode to the domain's existing network, with its name, password and WPA mode. */
class WifiNetworkDataToDomainMapper(private val wpaModeDataToDomainMapper: WpaModeDataToDomainMapper) {

    fun map(input: MonitorControlModeNetworkDataModel): MonitorControlModeNetwork =
        MonitorControlModeNetwork.ExistingMonitorControlModeNetwork(
            ssid = input.ssid,
            password = input.password,
            wpaMode = wpaModeDataToDomainMapper.map(input.wpaMode),
        )
}
