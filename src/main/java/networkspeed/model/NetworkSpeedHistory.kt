package networkspeed.model

import networkspeed.NetworkSpeedInformationDataModel

/**
 * The location's ISP speed history as NetworkSpeedDataSource caches it: the provider, the day, week
 * and month histories and the dashboard's latest results and auto-run setting
 * (NetworkSpeedHistoriesApiToDataMapper and NetworkSpeedDataSource).
 */
data class NetworkSpeedHistory(
    val internetServiceProvider: String?,
    val day: NetworkSpeedHistoryDataModel,
    val week: NetworkSpeedHistoryDataModel,
    val month: NetworkSpeedHistoryDataModel,
    val dashboard: NetworkSpeedInformationDataModel,
)
