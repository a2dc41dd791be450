package personlocal

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.person.model.PersonDataModel

/**
 * Keeps the people in memory only, so the list is empty again after the process restarts.
 */
class PersonLocalCacheSource(
    private val peopleCache: Cache<List<PersonDataModel>>,
) : PersonLocalSource {

    override suspend fun getPeople(): List<PersonDataModel> =
        if (peopleCache.isEmpty()) emptyList() else peopleCache.flow.replayCache.last()

    override suspend fun savePeople(people: Collection<PersonDataModel>) {
        peopleCache.emit { people.toList() }
    }
}
