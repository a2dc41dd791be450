/*
 * Builds a device information domain model from a device data model plus two values the device
 * record does not carry: a person image URL and whether this is the current device.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import device.domain.IxtaTraDeviceInformationDomainModel

class DeviceDataToDomainMapper : DomainMapper<DeviceDataToDomainMapper.MapperInput, IxtaTraDeviceInformationDomainModel>() {

    override fun map(input: MapperInput): IxtaTraDeviceInformationDomainModel =
        with(input) {
            IxtaTraDeviceInformationDomainModel(
                deviceName = device.name,
                lastConnectedInMilliseconds = device.lastConnectedAtTimestamp,
                personImageUrl = personImageUrl,
                iconResourceName = device.iconResourceName,
                isCurrentDevice = isCurrentDevice,
            )
        }

    /**
     * Bundles the three inputs because map accepts a single argument.
     */
    data class MapperInput(
        val device: DeviceDataModel,
        val personImageUrl: String,
        val isCurrentDevice: Boolean,
    )
}
