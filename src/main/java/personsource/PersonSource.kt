package personsource

import com.galdenix.wifi.data.person.model.PersonDataModel
import freezeevent.FreezeEventSubscription
import kotlinx.coroutines.flow.Flow

/**
 * The people of the current location: cached, persisted and refreshed from the cloud, with their
 * timeout jobs scheduled.
 */
interface PersonSource : FreezeEventSubscription {

    /** A freeze schedule boundary passed: the people's freeze states are fetched again. */
    override suspend fun onFreezeEvent() = refresh()

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun refreshPeopleAndDevices()

    suspend fun refresh()

    suspend fun isLocationOwnerAdded(): Boolean

    suspend fun getPeople(): Flow<Collection<PersonDataModel>>

    suspend fun cancelScheduledJobs()
}
