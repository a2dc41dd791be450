package personlocal

import com.galdenix.wifi.data.person.model.PersonDataModel

/**
 * The people of the location as last read by the person repository, for cache-only reads.
 */
interface PersonLocalSource {

    suspend fun getPeople(): List<PersonDataModel>

    suspend fun savePeople(people: Collection<PersonDataModel>)
}
