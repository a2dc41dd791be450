/*
 * Turns a stored location schedule into the domain response by delegating field by field. The type
 * goes through the freeze-type mapper and each interval through the interval mapper, keeping list
 * order, while id and name are copied as they are.
 */
package freeze.mapper2

import mapper.DomainMapper
import app.freeze2.AddLocationSyraVoResponseDomainModel as AddLocationSyraVoResponse
import freeze.model2.SyraVoDataModel

class LocationSyraVoDataToDomainMapper(
    private val syraVoIntervalDataToDomainMapper: SyraVoIntervalDataToDomainMapper,
    private val locationFreezeTypeDataToDomainMapper: LocationFreezeTypeDataToDomainMapper,
) : DomainMapper<SyraVoDataModel, AddLocationSyraVoResponse>() {
    override fun map(input: SyraVoDataModel) =
        AddLocationSyraVoResponse(
            id = input.id,
            type = locationFreezeTypeDataToDomainMapper.toDomain(input.type),
            schedules = input.schedules.map { syraVoIntervalDataToDomainMapper.toDomain(it) },
            name = input.name
        )
}
