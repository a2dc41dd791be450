package app.mapper5

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import app.state3.DevicePresentationModel

/**
 * Mapper implementation to transform DeviceDomainModel to DevicePresentationModel.
 * It takes a device model as input and transforms to presentation model for binding to its view.
 */
class DeviceToPresentationMapper : PresentationMapper<Any, Any>() {
    /**
     * Input must be DeviceDomainModel. Only name, icon and the current-device flag are kept; the
     * person is dropped.
     */
    override fun map(input: Any): Any {
        input as DeviceDomainModel
        return DevicePresentationModel(
            input.name
        , input.iconResourceName
        , input.isCurrentDevice
        )
    }

}
