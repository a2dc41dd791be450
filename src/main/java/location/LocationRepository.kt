/*
 * A coroutine-only contract for the current location: every member is a suspend function, so each
 * call must be awaited from a coroutine, and the calls that return nothing report only by
 * completing or throwing.
 */
package location

import app.event.CreateLocationRequest
import app.event.LocationDomainModel
import app.event.ManagedLocationAccessToken
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import kotlinx.coroutines.flow.Flow
import wifi.network.RenameLocationRequestDomainModel

/**
 * The current location: read, create, rename, its control mode and managed access tokens.
 */
interface LocationRepository {

    suspend fun currentLocation(): LocationDomainModel

    suspend fun currentLocationId(): String

    /**
     * Unlike currentLocation, this hands back a Flow to collect rather than one value, yet being
     * suspend even obtaining that Flow needs a coroutine.
     */
    suspend fun getCurrentLocation(): Flow<LocationDomainModel>

    suspend fun createLocation(request: CreateLocationRequest): LocationDomainModel

    suspend fun renameLocation(request: RenameLocationRequestDomainModel)

    suspend fun refreshLocations()

    suspend fun managedLocationAccessToken(request: String): ManagedLocationAccessToken

    suspend fun controlMode(): LocationControlModeDomainModel

    suspend fun setFullControlMode()

    suspend fun hasLocalAuthenticationToken(): Boolean

    suspend fun isCurrentLocationValid(): Boolean
}
