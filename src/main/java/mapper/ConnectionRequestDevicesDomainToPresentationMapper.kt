package mapper

import app.connectionrequest.ConnectionRequestDeviceItemPresentationModel
import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper

/**
 * Maps a device waiting for approval to its row on the connection requests screen; the request
 * time is when the device first connected.
 */
class ConnectionRequestDevicesDomainToPresentationMapper :
    PresentationMapper<DeviceDomainModel, ConnectionRequestDeviceItemPresentationModel>() {

    override fun map(input: DeviceDomainModel): ConnectionRequestDeviceItemPresentationModel =
        ConnectionRequestDeviceItemPresentationModel(
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,
            deviceIconResourceName = input.iconResourceName,
            personImageUrl = input.personImageUrl,
            name = input.name,
            requestTime = input.firstConnectedAtTimestamp,
            isThisDevice = input.isCurrentDevice
        )
}
