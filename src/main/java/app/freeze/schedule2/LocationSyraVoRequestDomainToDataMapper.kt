/*
 * Converts a domain request for updating a schedule set into its data-layer form. The type and
 * each schedule entry go to two injected mappers, and the name is copied unchanged.
 */
package app.freeze.schedule2

import util.reflect.DataMapper
import freeze.mapper2.SyraVoIntervalDomainToDataMapper
import freeze.mapper2.LocationFreezeTypeDomainToDataMapper
import freeze.model2.LocationSyraVoRequestDataModel
import wifi.freeze.UpdateSyraVoDomainModel

class LocationSyraVoRequestDomainToDataMapper(
    private val locationSyraVoDomainToDataMapper: SyraVoIntervalDomainToDataMapper,
    private val locationFreezeTypeDomainToDataMapper: LocationFreezeTypeDomainToDataMapper
) : DataMapper<UpdateSyraVoDomainModel, LocationSyraVoRequestDataModel>() {
    override fun mapToData(input: UpdateSyraVoDomainModel): LocationSyraVoRequestDataModel {
        return LocationSyraVoRequestDataModel(
            type = locationFreezeTypeDomainToDataMapper.map(input.type),
            schedules = input.schedules.map(locationSyraVoDomainToDataMapper::map),
            name = input.name
        )
    }
}
