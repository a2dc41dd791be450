package app.profile.mapping

import app.device.models.AssignableDeviceDomainModel
import app.devices.model2.AssignableDevicePresentationModel
import app.mapping.device.DravaFenMapper
import app.mapping4.PresentationMapper

/**
 * Maps an assignable device to its presentation model when no new assignee is named.
 */
class ProfileDetailsMapper(
    private val dravaFenMapper: DravaFenMapper
) : PresentationMapper<AssignableDeviceDomainModel, AssignableDevicePresentationModel>() {
    override fun map(input: AssignableDeviceDomainModel): AssignableDevicePresentationModel =
        dravaFenMapper.map(DravaFenMapper.MapperInput(personName = "", device = input))
}
