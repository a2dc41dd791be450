/*
 * Carries one period's speed results with whole-number average download and upload speeds in Mbps.
 */
package networkspeed.model

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel

data class NetworkSpeedHistoryDataModel(
    val networkSpeedResults: List<NetworkSpeedResultsDataModel>,
    val downloadAverageSpeedInMbps: Long,
    val uploadAverageSpeedInMbps: Long
)
