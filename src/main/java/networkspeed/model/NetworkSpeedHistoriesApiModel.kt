/*
 * Holds the decoded speed-history payload: a dashboard result plus day, week and month histories,
 * each bound to its JSON key.
 */
package networkspeed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import networkspeed2.NetworkSpeedResultsApiInput

/**
 * The class-level SerialName names the serial descriptor, not a JSON key.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.networkspeed.datasource.remote.model.NetworkSpeedHistoriesApiModel")
data class NetworkSpeedHistoriesApiModel(
    @SerialName("dashboard") val dashboard: NetworkSpeedResultsApiInput,
    @SerialName("day") val day: NetworkSpeedHistoryApiModel,
    @SerialName("week") val week: NetworkSpeedHistoryApiModel,
    @SerialName("month") val month: NetworkSpeedHistoryApiModel
) {
    companion object;
}
