/*
 * Guest SSID settings with a required limit; a plain class, compared by reference.
 */
package network3

class GuestNetworkBandwidthDataModel(
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDataModel
)
