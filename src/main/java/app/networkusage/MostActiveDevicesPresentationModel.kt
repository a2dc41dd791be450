/*
 * Pairs the network's total consumption summary with the per-device consumption rows.
 */
package app.networkusage

data class MostActiveDevicesPresentationModel(
    val totalNetworkConsumption: NetworkConsumptionSummaryDomainState,
    val devicesNetworkConsumptions: List<DeviceNetworkConsumptionPresentationModel>
)
