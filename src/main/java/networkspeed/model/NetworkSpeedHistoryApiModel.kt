/*
 * Wraps one period's history as the list of results found under the JSON key chart.
 */
package networkspeed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import networkspeed2.NetworkSpeedResultsApiModel

@Serializable
@SerialName("com.galdenix.wifi.data.networkspeed.datasource.remote.model.NetworkSpeedHistoryApiModel")
data class NetworkSpeedHistoryApiModel(
    @SerialName("chart") val chart: List<NetworkSpeedResultsApiModel>
) {
    /**
     * The empty companion gives extension functions a receiver on the type.
     */
    companion object;
}
