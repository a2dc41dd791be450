package mapper.guestnetwork

import apimodel.CaptivePortalNetworkApiRequest
import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import datamodel.GuestNetworkBandwidthDataModel
import util.reflect.DataMapper

class GuestNetworkDataToApiMapper(
    private val bandwidthLimitDataToApiMapper: BandwidthLimitDataToApiMapper
): DataMapper() {
    /**
     * The bandwidth limit is always converted, so the request always carries one.
     */
    override fun map(input: Any): CaptivePortalNetworkApiRequest {
        input as GuestNetworkBandwidthDataModel
        return CaptivePortalNetworkApiRequest(
            ssid = input.ssid,
            isEnabled = input.enableGuestWifi,
            bandwidthLimit = bandwidthLimitDataToApiMapper.convert(input.bandwidthLimit) as BandwidthLimitApiModel,
        )
    }

}
