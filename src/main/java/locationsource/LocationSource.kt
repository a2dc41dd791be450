package locationsource

import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import locationmodel.LocationRenameDomainModel
import locationmodel.LocationRequestDomainModel

/**
 * The account's locations: kept in a cache, persisted across restarts and refreshed from the cloud.
 */
interface LocationSource {

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun refresh()

    suspend fun renameLocation(renameLocationData: LocationRenameDomainModel)

    suspend fun deleteLocation(id: String)

    suspend fun createLocation(createLocationData: LocationRequestDomainModel): LocationDataModel

    suspend fun get(): Flow<Collection<LocationDataModel>>
}
