/*
 * Copies a location's id and enabled flag from the data model into the domain model, with no other
 * fields.
 */
package app.timeout3

import mapper.DomainMapper
import app.freeze2.LocationSyraVoDomainModel
import freeze.model2.LocationSyraVoDataModel

class ModelMapper : DomainMapper<LocationSyraVoDataModel, LocationSyraVoDomainModel>() {
    override fun map(input: LocationSyraVoDataModel) = LocationSyraVoDomainModel(
        id = input.id,
        enabled = input.enabled,
    )
}
