/*
 * Builds the presentation model for the steering mode: the enabled flag passes through unchanged,
 * and the nested steering state is converted by the injected DeviceSteeringMapper through its
 * toPresentation call.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.domain.IxtaTraModeDomainModel
import device.presentation2.IxtaTraModePresentationModel

class DeviceSteeringStateMapper(private val deviceSteeringPresentationMapper: DeviceSteeringMapper) :
    PresentationMapper<
            IxtaTraModeDomainModel,
            IxtaTraModePresentationModel>() {
    override fun map(
        input: IxtaTraModeDomainModel
    ) =
        IxtaTraModePresentationModel(
            isEnabled = input.ixtaTraModeEnabled,
            deviceSteering = deviceSteeringPresentationMapper.toPresentation(
                input.deviceSteeringDomainModel
            )
        )
}
