package iotmapper

import app.device.models.DeviceDomainModel
import app.iot.presentation.ActiveIotDeviceInformationPresentationModel
import app.mapping4.PresentationMapper

/**
 * Turns a device found while IoT onboarding mode is on into its presentation model.
 */
class ActiveIotDeviceInformationPresentationMapper :
    PresentationMapper<DeviceDomainModel, ActiveIotDeviceInformationPresentationModel>() {

    override fun map(input: DeviceDomainModel) = ActiveIotDeviceInformationPresentationModel(
        deviceName = input.name,
        deviceIconResourceName = input.iconResourceName,
        isCurrentDevice = input.isCurrentDevice
    )
}
