/*
 * Bundles a data-layer mobility state with a room name for domain mapping.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceMobilityStateDataModel

data class DeviceMobilityStateDataMapperInput(
    val deviceMobilityState: DeviceMobilityStateDataModel,
    val roomName: String,
)
