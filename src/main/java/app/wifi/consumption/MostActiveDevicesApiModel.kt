/*
 * Serialized total network consumption plus a list of most active devices.
 */
package app.wifi.consumption

import kotlinx.serialization.Serializable

@Serializable
data class MostActiveDevicesApiModel(
    val totalConsumption: NetworkConsumptionApiModel,
    val mostActive: List<DeviceNetworkConsumptionApiModel>,
)
