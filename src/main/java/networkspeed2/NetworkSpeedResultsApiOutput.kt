package networkspeed2

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import kotlinx.serialization.Serializable

/**
 * The ISP dashboard as the data layer keeps it: provider name, last speed results and the
 * auto-run setting.
 */
@Serializable
data class NetworkSpeedResultsApiOutput(
    val internetServiceProvider: String?,
    val networkSpeedResults: NetworkSpeedResultsDataModel,
    val isAutoRunSpeedTestEnabled: Boolean,
)
