/*
 * Builds the guest Wi-Fi domain model by combining a captive portal data model with a separately
 * supplied login portal URL, both wrapped in MapperInput, and maps the optional bandwidth limit
 * through BandwidthLimitDataToDomainMapper.
 */
package mapper.guestnetwork

import app.wifi.model2.GuestWifiNetworkDomainModel
import network3.CaptivePortalNetworkDataModel as CaptivePortalNetwork
import mapper.DomainMapper
class GuestNetworkDataToDomainMapper(
    private val bandwidthLimitDataToDomainMapper: BandwidthLimitDataToDomainMapper
) : DomainMapper<Any, GuestWifiNetworkDomainModel>() {
    override fun map(input: Any): GuestWifiNetworkDomainModel {
        // Callers must pass MapperInput rather than the bare data model, or this cast throws.
        input as MapperInput
        val guestDataModel = input.guestDataModel
        return GuestWifiNetworkDomainModel(
            networkId = guestDataModel.networkId,
            ssid = guestDataModel.ssid,
            isEnabled = guestDataModel.isEnabled,
            bandwidthLimit = guestDataModel.bandwidthLimit?.let {
                bandwidthLimitDataToDomainMapper.map(it)
            },
            loginPortalUrl = input.loginPortalUrl
        )
    }

    data class MapperInput(
        val guestDataModel: CaptivePortalNetwork,
        val loginPortalUrl: String
    )

}
