package personrepository

import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import person.domain.PersonalInfo
import app.person.model2.PersonDomainModel

/**
 * Coroutine-style personal info reads and keyed updates (persondata.UpdatePersonalInfoRepository, under the package its callers
 * name).
 */
interface UpdatePersonalInfoRepository {
    suspend fun person(personId: String): PersonalInfo

    /**
     * Only the entries present in the map are sent. Values are untyped, and the updated person is
     * returned.
     */
    suspend fun updatePerson(mapOfKeys: Map<UpdatePersonRequestKey, Any>): PersonDomainModel
}
