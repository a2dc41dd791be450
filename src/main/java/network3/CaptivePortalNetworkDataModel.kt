/*
 * Captive portal network keyed by id, where bandwidthLimit may be null.
 */
package network3

data class CaptivePortalNetworkDataModel(
    val networkId: String,
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDataModel?
)
