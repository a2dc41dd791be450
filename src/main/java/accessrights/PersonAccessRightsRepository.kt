package accessrights

import person.domain.PersonAccessRightsDomainModel
import person.domain.UpdatePersonAccessRightsRequest

/** A person's access rights (app access type and account status) in the cloud. */
interface PersonAccessRightsRepository {

    suspend fun personAccessRights(personId: String): PersonAccessRightsDomainModel

    suspend fun savePersonAccessRights(request: UpdatePersonAccessRightsRequest)
}
