/*
 * Declares the suspend calls for the current location's people in the cloud. The create calls
 * return a String, the reads take a person id string, and most updates return nothing. The keyed
 * updatePerson is the exception and returns the person.
 */
package personremote

import app.person.model.CreatePersonDataModel
import app.person.model.CreatePersonWithNameDataModel
import app.person.model.PersonCapabilitiesDataModel
import app.person.model.PersonWithAccessPermissionDataModel
import app.person.model.UpdatePersonAccessRightsRequestDataModel as UpdatePersonAccessRightsDataModel
import app.person.model.UpdatePersonEmailAndPermissionDataModel
import app.person.model.UpdatePersonProfileRequestDataModel
import app.request.DeletePersonRequestApiModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import person.model.PersonDetailsDataModel
import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import personupdate.PersonSettingStatesUpdate

/**
 * The people of the current location in the cloud: create, read, update and delete.
 */
interface PersonRemoteSource {

    /**
     * Both create forms return a String, and each takes its own request model.
     */
    suspend fun createPerson(request: CreatePersonDataModel): String

    suspend fun createPersonWithName(request: CreatePersonWithNameDataModel): String

    suspend fun deletePerson(request: DeletePersonRequestApiModel)

    suspend fun getPerson(personId: String): PersonDataModel

    suspend fun getPersons(): List<PersonDataModel>

    suspend fun getPersonDetails(personId: String): PersonDetailsDataModel

    /**
     * Both reads return the same PersonWithAccessPermissionDataModel type for a person id, under
     * different names.
     */
    suspend fun getPersonWithAccess(personId: String): PersonWithAccessPermissionDataModel

    suspend fun getPersonWithAccessPermissionData(personId: String): PersonWithAccessPermissionDataModel

    suspend fun updatePersonEmail(request: UpdatePersonEmailAndPermissionDataModel)

    suspend fun updateDravaFenProfile(request: UpdatePersonProfileRequestDataModel)

    suspend fun getPersonCapabilities(personId: String): PersonCapabilitiesDataModel

    suspend fun fetchPersonAccessRights(personId: String): PersonAccessRightsDataModel

    /**
     * The request type is imported under the alias UpdatePersonAccessRightsDataModel. The model it
     * names is UpdatePersonAccessRightsRequestDataModel.
     */
    suspend fun updatePersonAccessRights(request: UpdatePersonAccessRightsDataModel)

    /** Sends the fields present in the map (name, e-mail, photo) and answers the person read back. */
    suspend fun updatePerson(mapOfKeys: Map<UpdatePersonRequestKey, Any>): PersonDataModel

    /**
     * This overload takes a whole PersonDataModel and returns nothing, unlike the keyed form above
     * it.
     */
    suspend fun updatePerson(person: PersonDataModel)

    /**
     * The update wraps a list of DorneNix entries in one PersonSettingStatesUpdate, so several
     * people's setting states go in one call.
     */
    suspend fun updatePersonSettingStates(update: PersonSettingStatesUpdate)
}
