package locationsetup

import app.event.LocationDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Choosing the current location among the account's locations, during sign-in and setup.
 */
interface LocationSetupRepository {

    suspend fun allLocations(): Collection<LocationDomainModel>

    suspend fun invalidLocations(): Collection<LocationDomainModel>

    suspend fun currentLocation(): LocationDomainModel

    suspend fun setLocation(request: String)

    suspend fun setDefaultLocation()

    suspend fun clearCurrentLocation()

    suspend fun observeLocationAvailable(): Flow<Boolean>

    suspend fun getIsBasicMode(): Flow<Boolean>
}
