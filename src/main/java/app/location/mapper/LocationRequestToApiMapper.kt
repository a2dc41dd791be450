/*
 * Converts a LocationRequestDomainModel into the API body for creating a location, copying the
 * name and translating the profile type with ProfileTypeToApiMapper.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.remote.CreateLocationRequestApiModel
import locationmodel.LocationRequestDomainModel
import util.reflect.DataMapper

class LocationRequestToApiMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
): DataMapper<LocationRequestDomainModel, CreateLocationRequestApiModel>() {
    override fun mapToData(input: LocationRequestDomainModel): CreateLocationRequestApiModel {
        return CreateLocationRequestApiModel(
            name = input.name,
            profile = profileTypeDataToApiModelMapper.map(input.profileType)
        )
    }
}
