/*
 * Converts a dashboard API input into its output model by copying the provider and the auto-run
 * flag and handing the nested speed results to the injected results mapper.
 */
package app.speedtest4

import mapper.DomainMapper
import networkspeed2.NetworkSpeedResultsApiInput
import networkspeed2.NetworkSpeedResultsApiOutput

class DashboardApiToDataModelMapper(
    private val networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
) : DomainMapper<NetworkSpeedResultsApiInput, NetworkSpeedResultsApiOutput>() {
    override fun map(input: NetworkSpeedResultsApiInput): NetworkSpeedResultsApiOutput {
        return NetworkSpeedResultsApiOutput(
            internetServiceProvider = input.internetServiceProvider,
            networkSpeedResults = networkSpeedResultsApiToDataMapper.map(input.networkSpeedResults),
            isAutoRunSpeedTestEnabled = input.autoRunSettings.isAutoRunSpeedTestEnabled,
        )
    }
}
