/*
 * Copies the fields a blocked-device list item needs from a device domain model: MAC address, IP
 * address, icon resource name, person image URL and name, each taken as is with no change or
 * check.
 */
package app.mapping.ui

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper as DomainToPresentationMapper
import presentation.blockeddevice.BlockedDeviceItemPresentationModel

class SelsaDexDomainToUiMapper :
    DomainToPresentationMapper<DeviceDomainModel, BlockedDeviceItemPresentationModel>() {

    override fun map(input: DeviceDomainModel): BlockedDeviceItemPresentationModel {
        return BlockedDeviceItemPresentationModel(
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,
            deviceIconResourceName = input.iconResourceName,
            personImageUrl = input.personImageUrl,
            name = input.name
        )
    }
}
