/*
 * Holds one device's download, upload and total consumption in megabytes, with its label, icon
 * resource, progress span and flags for the current device and available details.
 */
package app.network.ui

data class DeviceNetworkConsumptionSummaryUiModel(
    val macAddress: String,
    val name: String,
    val downloadInMegaBytes: Long,
    val uploadInMegaBytes: Long,
    val iconResourceId: Int,
    val progressSpan: Float,
    val devicesTotalDataConsumedMegaBytes: Long,
    val consumedMegaBytes: Long,
    val dataConsumptionLabel: String,
    val isCurrentDevice: Boolean,
    val isDeviceDetailsAvailable: Boolean,
)
