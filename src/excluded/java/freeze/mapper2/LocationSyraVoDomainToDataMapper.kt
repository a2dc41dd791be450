package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.AddLocationSyraVoRequest
import freeze.model2.LocationSyraVoRequestDataModel

internal class LocationSyraVoDomainToDataMapper(
    private val locationSyraVoDomainToDataMapper: SyraVoIntervalDomainToDataMapper,
    private val locationFreezeTypeDomainToDataMapper: LocationFreezeTypeDomainToDataMapper,
) : DataMapper<AddLocationSyraVoRequest, LocationSyraVoRequestDataModel>() {
    /**
     * Type and every interval are converted separately. The name is copied as is, and the interval
     * list keeps its order.
     */
    override fun mapToData(input: AddLocationSyraVoRequest) =
        LocationSyraVoRequestDataModel(
            type = locationFreezeTypeDomainToDataMapper.toData(input.type),
            schedules = input.schedules.map { locationSyraVoDomainToDataMapper.toData(it) },
            name = input.name
        )
}
