package freeze.mapper2

import app.freeze2.FreezeDeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
class FreezeDeviceDataToDomainMapper : DomainMapper() {
    override fun mapToDomain(input: Any): Any {
        val deviceDataModel = input as DeviceDataModel
        // Keeps only the fields the freeze screens use: MAC, name and icon.
        return FreezeDeviceDomainModel(
            macAddress = deviceDataModel.macAddress,
            name = deviceDataModel.name,
            iconResourceName = deviceDataModel.iconResourceName,
        )
    }
}
