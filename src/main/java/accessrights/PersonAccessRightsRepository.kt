package accessrights

import person.domain.PersonAccessRightsDomainModel
import person.domain.UpdatePersonAccessRightsRequest

/**
 * A person's access rights (app access type and account status) in the cloud.
 * (Found nowhere under this name; written from its implementer, PersonAccessRightsDataRepository,
 * with the members it overrides.)
 */
interface PersonAccessRightsRepository {

    suspend fun personAccessRights(personId: String): PersonAccessRightsDomainModel

    suspend fun savePersonAccessRights(request: UpdatePersonAccessRightsRequest)
}
