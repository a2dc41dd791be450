/*
 * Describes a device by MAC address, with nullable category, brand and model but required
 * steering.
 */
package device.metadata

import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel

data class DeviceTypeDataModel(
    val macAddress: String,
    val category: String?,
    val brand: String?,
    val model: String?,
    val steering: DeviceSteeringDataModel
)
