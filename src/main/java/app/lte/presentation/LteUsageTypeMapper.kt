/*
 * Turns the presentation usage period choice into the domain NetworkSpeedHistoryRequest, pairing
 * Last30Days and LastYear by name. There is no else branch, so a new choice must be added here.
 */
package app.lte.presentation

import mapper.DomainMapper
import lte.usage.LteUsageTypePresentation
import network.domain.NetworkSpeedHistoryRequest

class LteUsageTypeMapper : DomainMapper<LteUsageTypePresentation, NetworkSpeedHistoryRequest>() {
    override fun map(input: LteUsageTypePresentation): NetworkSpeedHistoryRequest {
        return when (input) {
            LteUsageTypePresentation.Last30Days -> NetworkSpeedHistoryRequest.Last30Days
            LteUsageTypePresentation.LastYear -> NetworkSpeedHistoryRequest.LastYear
        }
    }
}
