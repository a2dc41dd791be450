/*
 * Bundles a speed test result with the provider name and whether speed tests run automatically.
 */
package networkspeed

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel

data class NetworkSpeedInformationDataModel(
    val networkSpeedResults: NetworkSpeedResultsDataModel,
    val internetServiceProvider: String,
    val isAutoRunSpeedTestEnabled: Boolean
)
