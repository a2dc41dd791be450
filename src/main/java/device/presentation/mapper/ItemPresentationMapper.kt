/*
 * Maps device metadata from domain to presentation field by field with no conversion; only some
 * names change, as nodeName becomes lastConnectedNodeName and operatingSystemName becomes
 * operatingSystem, while the other fields keep theirs.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.domain.DeviceMetadataDomainModel
import device.presentation2.DeviceMetadataPresentationModel

class ItemPresentationMapper : PresentationMapper<DeviceMetadataDomainModel, DeviceMetadataPresentationModel>() {

    override fun map(input: DeviceMetadataDomainModel) = DeviceMetadataPresentationModel(
        lastConnectedNodeName = input.nodeName,
        operatingSystem = input.operatingSystemName,
        dchpHostName = input.dchpHostName,
        ipAddress = input.ipAddress,
        macAddress = input.macAddress,
        lastConnectedAtTimestamp = input.lastConnectedAtTimestamp,
        isStationary = input.isStationary
    )
}
