/*
 * Copies the five fields of an IoT onboarding device unchanged into the presentation model, with
 * no conversion, defaulting or filtering.
 */
package iotmapper

import app.iot.presentation.IxtaTraDeviceInformationPresentationModel
import app.mapping4.PresentationMapper
import device.domain.IxtaTraDeviceInformationDomainModel

/**
 * Turns the device shown on the IoT onboarding screen into its presentation model.
 */
class IotDeviceInformationDomainToPresentationMapper :
    PresentationMapper<IxtaTraDeviceInformationDomainModel, IxtaTraDeviceInformationPresentationModel>() {

    /**
     * Fields match one to one by name, so a field added to either model needs its own line here.
     */
    override fun map(input: IxtaTraDeviceInformationDomainModel) = IxtaTraDeviceInformationPresentationModel(
        name = input.name,
        connectedTimestamp = input.connectedTimestamp,
        personImageUrl = input.personImageUrl,
        deviceIcon = input.deviceIcon,
        isCurrentDevice = input.isCurrentDevice
    )
}
