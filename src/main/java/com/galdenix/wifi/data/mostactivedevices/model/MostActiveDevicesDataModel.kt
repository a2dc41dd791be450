/*
 * Pairs one overall network consumption with a list of per-device consumption entries.
 */
package com.galdenix.wifi.data.mostactivedevices.model

import kotlinx.serialization.Serializable

/**
 * Property names become serialized field names, so renaming them changes the encoded format.
 */
@Serializable
data class MostActiveDevicesDataModel(
    val totalNetworkConsumption: NetworkConsumptionDataModel,
    val devicesNetworkConsumptions: List<DeviceNetworkConsumptionDataModel>
)
