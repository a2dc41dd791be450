/*
 * Maps a dashboard API input to the information model, delegating the speed results to the results
 * mapper and copying the auto-run flag.
 */
package app.speedtest4

import mapper.DomainMapper
import networkspeed.NetworkSpeedInformationDataModel as NetworkSpeedInformation
import networkspeed2.NetworkSpeedResultsApiInput

class NetworkSpeedInformationMapper(
    private val networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
) : DomainMapper<NetworkSpeedResultsApiInput, NetworkSpeedInformation>() {
    override fun map(input: NetworkSpeedResultsApiInput): NetworkSpeedInformation {
        return NetworkSpeedInformation(
            networkSpeedResults = networkSpeedResultsApiToDataMapper.map(input.networkSpeedResults),
            internetServiceProvider = input.internetServiceProvider.orEmpty(),
            isAutoRunSpeedTestEnabled = input.autoRunSettings.isAutoRunSpeedTestEnabled,
        )
    }
}
