/*
 * Managed becomes Result2.Success.INSTANCE and Owned becomes Result2.Failure.INSTANCE. With no
 * else branch, a new location type will not compile until it is given a result here.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import mapper.DomainMapper
import app.event.Result2

/**
 * Maps the data location type onto the domain Result2.
 */
class LocationTypeDataToDomainMapper :
    DomainMapper<LocationTypeDataModel, Result2>() {
    override fun map(input: LocationTypeDataModel): Result2 {
        return when (input) {
            LocationTypeDataModel.Managed -> Result2.Success.INSTANCE
            LocationTypeDataModel.Owned -> Result2.Failure.INSTANCE
        }
    }
}
