/*
 * Guest network state; bandwidthLimit is nullable, so a network can carry no limit at all.
 */
package app.wifi.model2

data class GuestWifiNetworkDomainModel(
    val networkId: String,
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDomainModel?,
    val loginPortalUrl: String,
)
