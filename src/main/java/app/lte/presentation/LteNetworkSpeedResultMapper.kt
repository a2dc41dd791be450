/*
 * Converts a domain speed test result for display. Its start time becomes timestamp, and both
 * speeds are copied without unit conversion into the Mbps fields.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteSpeedResult
import network.domain.LteSpeedResultDomainModel as NetworkSpeedResultDomainModel

class LteNetworkSpeedResultMapper :
    PresentationMapper<NetworkSpeedResultDomainModel, LteSpeedResult>() {

    override fun map(input: NetworkSpeedResultDomainModel): LteSpeedResult {
        return LteSpeedResult(
            timestamp = input.startedAtInMilliseconds,
            downloadSpeedInMbps = input.downloadSpeed,
            uploadSpeedInMbps = input.uploadSpeed
        )
    }
}
