/*
 * Copies a device domain model field by field into a quarantined-device presentation item.
 */
package app.mappers2

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import devices.presentation.QuarantinedDeviceItemPresentationModel

public class DeviceDetailsMapper : PresentationMapper<DeviceDomainModel, QuarantinedDeviceItemPresentationModel>() {
    
    public override fun map(input: DeviceDomainModel): QuarantinedDeviceItemPresentationModel {
        // A null personId becomes an empty string, so this field of the presentation item is never
        // null.
        return QuarantinedDeviceItemPresentationModel(input.macAddress, input.ipAddress, input.hostName, input.iconResourceName, input.name, input.isConnected, input.lastConnectedAtTimestamp, input.personId ?: "", input.personImageUrl, input.isCurrentDevice)
    }
    
}
