/*
 * Turns a captive portal network API response into the data model, passing the optional bandwidth
 * limit through BandwidthLimitApiToDataMapper.
 */
package mapper.guestnetwork

import com.galdenix.wifi.data.wifinetwork.model.guest.CaptivePortalNetworkApiModel as CaptivePortalNetworkApiResponse
import network3.CaptivePortalNetworkDataModel as CaptivePortalNetwork
import mapper.DomainMapper
class GuestNetworkApiToDataMapper(
    private val bandwidthLimitApiToDataMapper: BandwidthLimitApiToDataMapper
): DomainMapper<Any, CaptivePortalNetwork>() {
    override fun map(input: Any): CaptivePortalNetwork {
        input as CaptivePortalNetworkApiResponse
        // The arguments are positional, so their order must match the data model constructor; a
        // null enable becomes false, and a null bandwidth limit stays null instead of being
        // mapped.
        return CaptivePortalNetwork(
            input.networkId,
            input.ssid,
            input.enable ?: false,
            input.bandwidthLimit?.let {
                bandwidthLimitApiToDataMapper.map(it)
            }
        )
    }

}
