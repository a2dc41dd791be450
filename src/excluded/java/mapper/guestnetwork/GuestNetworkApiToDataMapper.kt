package mapper.guestnetwork

import apimodel.CaptivePortalNetworkApiResponse
import datamodel.BandwidthLimitDataModel
import datamodel.CaptivePortalNetwork
import mapper.DomainMapper as DependencyProvider
class GuestNetworkApiToDataMapper(
    private val bandwidthLimitApiToDataMapper: BandwidthLimitApiToDataMapper
): DependencyProvider<Any, CaptivePortalNetwork>() {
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
                bandwidthLimitApiToDataMapper.map(it) as BandwidthLimitDataModel
            }
        )
    }

}
