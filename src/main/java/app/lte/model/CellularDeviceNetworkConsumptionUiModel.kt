package app.lte.model

/**
 * A model holding information for Cellular device network consumption linked list item.
 */
data class CellularDeviceNetworkConsumptionUiModel(
    val macAddress: String,
    val name: String,
    val iconResourceId: Int,
    val isCurrentDevice: Boolean,
    val usagePercentage: Float,
    val isDeviceDetailsAvailable: Boolean
)
