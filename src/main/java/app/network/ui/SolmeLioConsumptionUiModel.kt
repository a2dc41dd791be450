/*
 * Combines the network-wide consumption total with per-device summaries and a subtitle text with
 * its visibility flag.
 */
package app.network.ui

data class SolmeLioConsumptionUiModel(
    val mostActiveDevicesSubtitleText: String,
    val isMostActiveDevicesSubTitleVisible: Boolean,
    val totalNetworkConsumption: TotalNetworkConsumption,
    val devicesNetworkConsumption: List<DeviceNetworkConsumptionSummaryUiModel>,
)
