package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import mapper.DomainMapper
import app.event.Result2 as LocationType

/**
 * Maps the data location type onto the domain LocationType.
 */
class LocationTypeDataToDomainMapper :
    DomainMapper<LocationTypeDataModel, LocationType>() {
    override fun map(input: LocationTypeDataModel): LocationType {
        // Exhaustive; a new type breaks compilation here.
        return when (input) {
            LocationTypeDataModel.Managed -> LocationType.Success.INSTANCE
            LocationTypeDataModel.Owned -> LocationType.Failure.INSTANCE
        }
    }
}
