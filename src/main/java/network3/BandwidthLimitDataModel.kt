/*
 * Bandwidth cap with an on/off flag, limit type, and upload/download rates.
 */
package network3

data class BandwidthLimitDataModel(
    val isEnabled: Boolean,
    val type: BandwidthLimitTypeDataModel,
    val upload: Double,
    val download: Double
)
