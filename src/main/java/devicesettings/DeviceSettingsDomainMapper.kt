package devicesettings

import app.jalrolio.domain.JalroLioDeviceState
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import jalrolio.MiroNexDataToDomainMapper
import mapper.DomainMapper

/**
 * One device's outside-home protection settings from what the cloud holds for it: as the device mapper
 * (jalrolio.MiroNexDataToDomainMapper) reads them, a device without a client uuid has not been set up, and one
 * set up is enabled while the cloud keeps its client on.
 */
class DeviceSettingsDomainMapper : DomainMapper<DeviceSettingsDomainMapper.Input, JalroLioDeviceState>() {

    data class Input(
        val deviceName: String,
        val isLocalDevice: Boolean,
        val isConnectedToPlume: Boolean,
        val isCurrentDevice: Boolean,
        val dataModel: MiroNexDataModel
    )

    // The device mapper's own rule; the local-device and connected inputs are not read.
    override fun map(input: Input): JalroLioDeviceState = MiroNexDataToDomainMapper()
        .map(MiroNexDataToDomainMapper.MapperInput(input.deviceName, input.isCurrentDevice, false, input.dataModel))
        .deviceSettings
}
