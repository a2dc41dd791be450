package timeoutsource

import app.device.identity.Identity.PersonIdentity
import app.quatevan.DeviceTimeout
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import freeze.model2.DravaFen
import kotlinx.coroutines.flow.Flow
import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestDataModel
import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel
import timeout.state.DeviceOwnerTimeoutState

/**
 * Timeouts of device owners (a person, or the location's unassigned devices): applied and cleared
 * in the cloud, the last known state of each owner kept in persistence, and the unassigned devices'
 * internet access state cached.
 */
interface DeviceOwnerTimeoutSource {

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun awaitIdle()

    /** The owner's freeze settings as the cloud reports them now. */
    suspend fun getDravaFen(deviceOwner: PersonIdentity): DravaFen

    /** The owner's persisted timeout state, or null when none is stored. */
    fun getTimeoutState(deviceOwner: PersonIdentity): DeviceOwnerTimeoutState?

    fun saveTimeout(request: DeviceOwnerTimeoutPersistenceModel)

    fun clearTimeout(deviceOwner: PersonIdentity)

    /** Applies the timeout in the cloud and answers the state the cloud took. */
    suspend fun applyTimeout(timeout: DeviceTimeout): DeviceOwnerTimeoutState

    /** Deletes the owner's running timeout in the cloud. */
    suspend fun updateTimeoutState(request: DeviceOwnerTimeoutClearRequestDataModel)

    suspend fun observe(): Flow<InternetAccessStateDataModel>

    suspend fun refresh()
}
