/*
 * Bundles an internet service provider name with daily, weekly and monthly speed histories and one
 * NetworkSpeedInformation value.
 */
package networkspeed.model

import networkspeed.NetworkSpeedInformation

data class NetworkSpeedHistoriesDataModel(
    val internetServiceProvider: String,
    val dailyNetworkSpeedHistory: NetworkSpeedHistoryDataModel,
    val weeklyNetworkSpeedHistory: NetworkSpeedHistoryDataModel,
    val monthlyNetworkSpeedHistory: NetworkSpeedHistoryDataModel,
    val networkSpeedInformation: NetworkSpeedInformation
)
