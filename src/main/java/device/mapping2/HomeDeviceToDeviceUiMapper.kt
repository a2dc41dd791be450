/*
 * Copies a DravaFenDomainModel's MAC address, icon name, name and current-device flag into a
 * PrimaryAssignableDevicePresentationModel, field by field and without checks, as the map step of
 * PresentationMapper.
 */
package device.mapping2

import app.device.domain.DravaFenDomainModel
import app.mapping4.PresentationMapper
import assignable.presentation.PrimaryAssignableDevicePresentationModel

class HomeDeviceToDeviceUiMapper :
    PresentationMapper<DravaFenDomainModel, PrimaryAssignableDevicePresentationModel>() {
    override fun map(input: DravaFenDomainModel): PrimaryAssignableDevicePresentationModel {
        return PrimaryAssignableDevicePresentationModel(
            macAddress = input.macAddress,
            deviceIconResourceName = input.iconName,
            name = input.name,
            isThisDevice = input.isCurrentDevice
        )
    }
}
