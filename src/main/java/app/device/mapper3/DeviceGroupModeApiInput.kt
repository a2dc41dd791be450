/*
 * Pairs a device's network access API model with its optional quarantine API model.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel

/**
 * A null quarantine means no quarantine model came with the network access model.
 */
data class DeviceGroupModeApiInput(
    val networkAccessApiModel: DeviceApiModel.NetworkAccessApiModel,
    val quarantine: QuarantineApiModel?,
)
