package app.wifi.mapping

import secure.MonitorControlModeNetworkApiModel
import secure.MonitorControlModeNetworkDataModel

/**
 * Maps a network the gateway can join in monitor (bridge) mode to its data model, for
 * WifiNetworkRemoteDataSource; the password is the location's own Wi-Fi key, which the network list
 * does not carry.
 */
class WifiNetworkDomainToDataMapper(
    private val wpaModeApiToDataMapper: WpaModeApiToDataMapper
) {
    data class WifiNetworkInput(
        val network: MonitorControlModeNetworkApiModel,
        val password: String
    )

    fun toData(input: WifiNetworkInput): MonitorControlModeNetworkDataModel =
        MonitorControlModeNetworkDataModel(
            ssid = input.network.ssid,
            wpaMode = wpaModeApiToDataMapper.map(input.network.wpaMode),
            password = input.password
        )
}
