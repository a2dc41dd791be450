package app.speedtest4

import app.runtime.DependencyProvider
import networkspeed.model.NetworkSpeedHistoriesResponse
import networkspeed.model.NetworkSpeedHistory

class NetworkSpeedHistoriesApiToDataMapper(
    private val networkSpeedHistoryApiToDataMapper: NetworkSpeedHistoryMapper,
    private val dashboardApiToNetworkSpeedInformationDataMapper: NetworkSpeedInformationMapper,
) : DependencyProvider<NetworkSpeedHistoriesResponse, NetworkSpeedHistory>() {
    /**
     * The provider comes from the dashboard section. Day, week and month all go through one
     * history mapper, so their results and averages are derived identically.
     */
    override fun mapInternal(input: NetworkSpeedHistoriesResponse): NetworkSpeedHistory {
        return NetworkSpeedHistory(
            internetServiceProvider = input.dashboard.internetServiceProvider,
            day = networkSpeedHistoryApiToDataMapper.mapToData(input.day),
            week = networkSpeedHistoryApiToDataMapper.mapToData(input.week),
            month = networkSpeedHistoryApiToDataMapper.mapToData(input.month),
            dashboard = dashboardApiToNetworkSpeedInformationDataMapper.mapToData(input.dashboard),
        )
    }
}
