/*
 * Builds a NetworkSpeedHistory from a histories response. The day, week and month sections go
 * through one shared history mapper, and the dashboard section goes through the information
 * mapper.
 */
package app.speedtest4

import mapper.DomainMapper
import networkspeed.model.NetworkSpeedHistoriesApiModel as NetworkSpeedHistoriesResponse
import networkspeed.model.NetworkSpeedHistory

class NetworkSpeedHistoriesApiToDataMapper(
    private val networkSpeedHistoryApiToDataMapper: NetworkSpeedHistoryMapper,
    private val dashboardApiToNetworkSpeedInformationDataMapper: NetworkSpeedInformationMapper,
) : DomainMapper<NetworkSpeedHistoriesResponse, NetworkSpeedHistory>() {
    override fun map(input: NetworkSpeedHistoriesResponse): NetworkSpeedHistory {
        return NetworkSpeedHistory(
            internetServiceProvider = input.dashboard.internetServiceProvider,
            day = networkSpeedHistoryApiToDataMapper.map(input.day),
            week = networkSpeedHistoryApiToDataMapper.map(input.week),
            month = networkSpeedHistoryApiToDataMapper.map(input.month),
            dashboard = dashboardApiToNetworkSpeedInformationDataMapper.map(input.dashboard),
        )
    }
}
