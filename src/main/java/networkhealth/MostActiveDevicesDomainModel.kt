/*
 * Pairs the network's total consumption state with per-device consumption entries.
 */
package networkhealth

data class MostActiveDevicesDomainModel(
    val totalNetworkConsumption: NetworkConsumptionDomainState,
    val devicesNetworkConsumptions: List<DeviceNetworkConsumptionDomainModel>,
)
