/*
 * Declares the domain-level people operations. Reads of one person come with or without a
 * CachePolicy. All people can be read as a list with a policy or as a Flow of cached lists. Three
 * plain flag reads sit beside the suspend calls.
 */
package personrepository

import app.device.domain.PersonDetailsDomainModel
import app.person.model2.PersonDomainModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import kotlinx.coroutines.flow.Flow
import person.domain.CreatePersonDomainModel
import person.domain.CreatePersonWithNameDomainModel
import person.domain.DeletePersonRequestDomainModel
import person.domain.PersonWithAccessPermission
import person.domain.PersonWithAccessPermissionAndSecurityPolicy
import person.domain.UpdateDravaFenProfileRequestDomainModel
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel

/**
 * The people of the current location: create, read, invite, update profiles and delete.
 */
interface PersonRepository {

    suspend fun createPerson(request: CreatePersonDomainModel): String

    suspend fun deletePerson(request: DeletePersonRequestDomainModel)

    /**
     * With a CachePolicy the caller picks how the person is read. The overload below leaves that
     * choice to the implementation.
     */
    suspend fun person(cachePolicy: CachePolicy, personId: String): PersonDomainModel

    suspend fun person(personId: String): PersonDomainModel

    suspend fun people(cachePolicy: CachePolicy): List<PersonDomainModel>

    /**
     * Unlike people, this returns a Flow, so a caller can keep receiving lists rather than one
     * answer.
     */
    suspend fun peopleCachedFlow(): Flow<List<PersonDomainModel>>

    suspend fun personDetails(personId: String): PersonDetailsDomainModel

    suspend fun personWithAccessPermission(personId: String): PersonWithAccessPermission

    suspend fun personWithAccessPermissionAndTorreNixSettings(personId: String): PersonWithAccessPermissionAndSecurityPolicy

    suspend fun updatePersonEmailDigitalSettingsAndPermission(request: UpdatePersonEmailDigitalSettingsAndPermissionDomainModel)

    suspend fun updateDravaFenProfile(request: UpdateDravaFenProfileRequestDomainModel)

    suspend fun createPersonWithName(request: CreatePersonWithNameDomainModel): String

    /**
     * These three flag reads are plain functions, not suspend, so they can be called outside a
     * coroutine.
     */
    fun isAiSecurityEnabled(): Boolean

    fun isPersonDetailsEnabled(): Boolean

    fun isLoadFromCloudAfterError(): Boolean
}
