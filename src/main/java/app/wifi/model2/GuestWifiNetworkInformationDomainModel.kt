/*
 * Has the same fields as GuestWifiNetworkDomainModel plus a locationName string; bandwidthLimit
 * may be null here too.
 */
package app.wifi.model2

data class GuestWifiNetworkInformationDomainModel(
    val networkId: String,
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDomainModel?,
    val loginPortalUrl: String,
    val locationName: String,
)
