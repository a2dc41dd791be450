package app.mapper5

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import app.state3.DeviceInUsePresentationModel

/**
 * Mapper implementation to transform DeviceDomainModel to DeviceInUsePresentationModel.
 * It takes a device model as input and transforms to presentation model for binding to its view.
 */
class DeviceToSummaryMapper : PresentationMapper<Any, Any>() {
    /**
     * Input must be DeviceDomainModel. Only name, icon and person image are kept for the summary
     * row.
     */
    override fun map(input: Any): Any {
        input as DeviceDomainModel
        return DeviceInUsePresentationModel(
            input.name
        , input.iconResourceName
        , input.personImageUrl
        )
    }
}
