/*
 * Builds the data-layer request for a new location schedule from the domain request, the reverse
 * direction of the response mapping. The freeze type and each interval go through their own
 * domain-to-data mappers by calling map on them. The name is copied, and no id is passed to the
 * request model.
 */
package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.AddLocationSyraVoRequestDomainModel as AddLocationSyraVoRequest
import freeze.model2.LocationSyraVoRequestDataModel

class LocationSyraVoDomainToDataMapper(
    private val locationSyraVoDomainToDataMapper: SyraVoIntervalDomainToDataMapper,
    private val locationFreezeTypeDomainToDataMapper: LocationFreezeTypeDomainToDataMapper,
) : DataMapper<AddLocationSyraVoRequest, LocationSyraVoRequestDataModel>() {
    override fun mapToData(input: AddLocationSyraVoRequest) =
        LocationSyraVoRequestDataModel(
            type = locationFreezeTypeDomainToDataMapper.map(input.type),
            schedules = input.schedules.map { locationSyraVoDomainToDataMapper.map(it) },
            name = input.name
        )
}
