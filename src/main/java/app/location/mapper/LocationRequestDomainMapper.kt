/*
 * Builds a LocationRequestDomainModel from a create-location request plus a separately chosen
 * profile type, which travel together in MapperInput.
 */
package app.location.mapper

import util.reflect.DataMapper
import app.event.CreateLocationRequest
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import locationmodel.LocationRequestDomainModel

class LocationRequestDomainMapper: DataMapper<LocationRequestDomainMapper.MapperInput, LocationRequestDomainModel>() {
    override fun mapToData(input: MapperInput): LocationRequestDomainModel {
        return LocationRequestDomainModel(
            name = input.createLocationRequestDomainModel.name,
            profileType = input.profileType
        )
    }

    /**
     * Bundles the two inputs because mapToData takes a single argument; only the name is read from
     * the request.
     */
    data class MapperInput(
        val createLocationRequestDomainModel: CreateLocationRequest,
        val profileType: ProfileTypeDataModel
    )
}
