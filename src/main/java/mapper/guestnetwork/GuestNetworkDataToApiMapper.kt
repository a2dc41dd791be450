/*
 * Builds the API request for setting up a captive portal network from the data model, copying the
 * SSID and the enable flag and converting the bandwidth limit through
 * BandwidthLimitDataToApiMapper.
 */
package mapper.guestnetwork

import com.galdenix.wifi.data.wifinetwork.model.guest.SetupCaptivePortalNetworkRequestApiModel as CaptivePortalNetworkApiRequest
import network3.GuestNetworkBandwidthDataModel
import util.reflect.DataMapper

class GuestNetworkDataToApiMapper(
    private val bandwidthLimitDataToApiMapper: BandwidthLimitDataToApiMapper
): DataMapper<Any, CaptivePortalNetworkApiRequest>() {
    override fun mapToData(input: Any): CaptivePortalNetworkApiRequest {
        input as GuestNetworkBandwidthDataModel
        // No network id is passed to this request.
        return CaptivePortalNetworkApiRequest(
            ssid = input.ssid,
            enable = input.isEnabled,
            bandwidthLimit = bandwidthLimitDataToApiMapper.map(input.bandwidthLimit),
        )
    }

}
