/*
 * Turns a domain request to set up a captive portal network into the data model, always attaching
 * a percentage-type bandwidth limit built from the requested Wi-Fi usage percentage.
 */
package mapper.guestnetwork

import domainconversion.DomainToDataMapper
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import network3.BandwidthLimitDataModel
import network3.BandwidthLimitTypeDataModel
import network3.GuestNetworkBandwidthDataModel

class GuestNetworkDomainToDataModelMapper:DomainToDataMapper<Any, GuestNetworkBandwidthDataModel>() {
    override fun mapToData(input: Any): GuestNetworkBandwidthDataModel {
        input as SetupCaptivePortalNetworkRequestDomainModel
        // The same percentage is used as both the upload and the download limit, so 40 gives 40.0
        // for each; the limit's enabled flag follows enableGuestWifi.
        val percentage = input.wifiUsageLimitPercentage
        return GuestNetworkBandwidthDataModel(
            ssid = input.ssid,
            isEnabled = input.enableGuestWifi,
            bandwidthLimit = BandwidthLimitDataModel(
                isEnabled = input.enableGuestWifi,
                type = BandwidthLimitTypeDataModel.Percentage,
                upload = percentage.toDouble(),
                download = percentage.toDouble()
            )
        )
    }
}
