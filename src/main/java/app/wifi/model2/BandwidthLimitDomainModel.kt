/*
 * Holds an on/off flag, a limit type, and upload and download amounts as doubles.
 */
package app.wifi.model2

data class BandwidthLimitDomainModel(
    val isEnabled: Boolean,
    val type: BandwidthLimitType,
    val upload: Double,
    val download: Double,
)
