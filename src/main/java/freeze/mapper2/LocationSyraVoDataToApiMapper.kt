/*
 * Builds the API request body for a location schedule from its data model. The type becomes its
 * apiName, each interval goes through the interval API mapper in list order, and the name is
 * passed through unchanged.
 */
package freeze.mapper2

import freeze.model2.LocationSyraVoRequestApiModel
import freeze.model2.LocationSyraVoRequestDataModel
import apimapping.DataToApiMapper as ApiMapper

class LocationSyraVoDataToApiMapper(
    private val locationSyraVoDataToApiMapper: SyraVoIntervalDataToApiMapper
) : ApiMapper<LocationSyraVoRequestDataModel, LocationSyraVoRequestApiModel>() {
    override fun toApi(input: LocationSyraVoRequestDataModel) =
        LocationSyraVoRequestApiModel(
            type = input.type.apiName,
            schedules = input.schedules.map { locationSyraVoDataToApiMapper.toApi(it) },
            name = input.name
        )
}
