/*
 * Holds one device's share of LTE data usage, keyed by MAC address and network id.
 */
package app.domain

data class LteDeviceDataUsageDataModel(
    val deviceMacAddress: String,
    val networkId: String,
    val deviceUsagePercentage: Float
)
