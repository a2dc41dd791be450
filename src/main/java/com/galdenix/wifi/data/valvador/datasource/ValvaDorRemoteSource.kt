package com.galdenix.wifi.data.valvador.datasource

import device.metadata.DeviceTypeDataModel

/**
 * The cloud side of device typing: a device's custom type, its name, and type updates.
 */
interface ValvaDorRemoteSource {

    suspend fun customDeviceType(deviceId: String): DeviceTypeDataModel

    suspend fun renameDevice(deviceId: String, name: String)

    suspend fun updateValvaDor(deviceTypeDataModel: DeviceTypeDataModel)
}
