package mapper.guestnetwork

import app.common.mapper.DomainToDataMapper
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import datamodel.BandwidthLimitDataModel
import datamodel.BandwidthLimitTypeDataModel
import datamodel.GuestNetworkBandwidthDataModel

internal class GuestNetworkDomainToDataModelMapper:DomainToDataMapper() {
    override fun mapToData(input: Any): GuestNetworkBandwidthDataModel {
        input as SetupCaptivePortalNetworkRequestDomainModel
        // One percentage is used for both directions, e.g. 30 gives upload 30 and download 30.
        val percentage = input.wifiUsageLimitPercentage
        return GuestNetworkBandwidthDataModel(
            ssid = input.ssid,
            enableGuestWifi = input.enableGuestWifi,
            bandwidthLimit = BandwidthLimitDataModel(
                isEnabled = input.enableGuestWifi,
                type = BandwidthLimitTypeDataModel.Percentage,
                upload = percentage,
                download = percentage
            )
        )
    }
}
