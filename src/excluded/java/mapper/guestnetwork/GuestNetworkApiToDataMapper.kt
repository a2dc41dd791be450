package mapper.guestnetwork

import apimodel.CaptivePortalNetworkApiResponse
import datamodel.BandwidthLimitDataModel
import datamodel.CaptivePortalNetwork
import mapping.DependencyProvider

class GuestNetworkApiToDataMapper(
    private val bandwidthLimitApiToDataMapper: BandwidthLimitApiToDataMapper
): DependencyProvider() {
    /**
     * A missing enabled flag in the response is treated as disabled.
     */
    override fun map(input: Any): CaptivePortalNetwork {
        input as CaptivePortalNetworkApiResponse
        return CaptivePortalNetwork(
            input.networkId,
            input.ssid,
            input.isEnabled ?: false,
            input.bandwidthLimit?.let {
                bandwidthLimitApiToDataMapper.convert(it) as BandwidthLimitDataModel
            }
        )
    }

}
