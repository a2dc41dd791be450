package network.domain

/**
 * One device's share of the LTE data usage, with what the UI needs to show the device.
 */
data class LteDeviceUsageDomainModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
    val isCurrentDevice: Boolean,
    val usagePercentage: Float,
    val isDeviceDetailsAvailable: Boolean
)
