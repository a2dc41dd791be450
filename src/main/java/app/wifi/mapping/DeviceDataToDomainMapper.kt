package app.wifi.mapping

import app.device.mapper3.DeviceToDomainMapper
import app.device.models.DeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper

/** Maps a device of an access zone or password to the domain model; no person or schedule context is at hand there. */
class DeviceDataToDomainMapper(
    private val deviceToDomainMapper: DeviceToDomainMapper
) : DomainMapper<DeviceDataModel, DeviceDomainModel>() {

    override fun map(input: DeviceDataModel): DeviceDomainModel =
        deviceToDomainMapper.map(
            DeviceToDomainMapper.MapperInput(
                device = input,
                // The device module wires this mapper with the purgatory access-mode mapper only.
                isPurgatory = true,
                isCurrentDevice = input.isCurrentDeviceMobileAppUuid,
                profileImageUrl = ""
            )
        )
}
