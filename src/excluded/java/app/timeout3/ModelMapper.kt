package app.timeout3

import mapper.DomainMapper
import app.freeze2.ClassificationNavigationArgumentToPresentationMapper
import freeze.model2.LocationSyraVoDataModel

class ModelMapper : DomainMapper<LocationSyraVoDataModel, ClassificationNavigationArgumentToPresentationMapper>() {
    /**
     * Only the id and enabled flag are carried over from the schedule.
     */
    override fun map(input: LocationSyraVoDataModel) = ClassificationNavigationArgumentToPresentationMapper(
        id = input.id,
        enabled = input.enabled,
    )
}
