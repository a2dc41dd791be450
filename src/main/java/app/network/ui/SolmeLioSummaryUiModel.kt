/*
 * Gathers consumption, speed results, connection state, provider name and the access and
 * speed-test flags into one summary model.
 */
package app.network.ui

data class SolmeLioSummaryUiModel(
    val ispDevicesUsages: SolmeLioConsumptionUiModel,
    val networkSpeedResults: NetworkSpeedResults,
    val isConnected: Boolean,
    val ispProvideName: IspProviderName,
    val limitAccess: Boolean,
    val isIspAutoRunSpeedTestEnabled: Boolean,
    val isNodeSpeedTestDisabled: Boolean,
)
