package app.lte.model

/**
 * A model holding information for LTE device data usage history.
 */
data class LteDeviceDataUsageHistoryUiModel(
    val isLeftArrowEnabled: Boolean = true,
    val isRightArrowEnabled: Boolean = false,
    val deviceUsagesDateRange: String = "",
    val deviceUsages: List<CellularDeviceNetworkConsumptionUiModel> = emptyList()
)
