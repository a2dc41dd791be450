/*
 * Converts a device data model, passed untyped and cast, into a freeze device domain model that
 * carries the device's MAC address, its name and its icon resource name.
 */
package freeze.mapper2

import app.freeze2.FreezeDeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
class FreezeDeviceDataToDomainMapper : DomainMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val deviceDataModel = input as DeviceDataModel
        return FreezeDeviceDomainModel(
            deviceMacAddress = deviceDataModel.macAddress,
            deviceName = deviceDataModel.name,
            deviceIconUrl = deviceDataModel.iconResourceName,
        )
    }
}
