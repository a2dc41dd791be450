/*
 * Converts person details into the contact model sent to the API. An empty email becomes null, and
 * an empty MAC address collection also becomes null.
 */
package person.mapper

import app.person.model.PersonDetailsData
import personcontact.PersonContactDomainModel
import apirequest.ToApiMapper

class PersonWithEmailDataMapper : ToApiMapper<PersonDetailsData, PersonContactDomainModel>() {

    override fun mapToApi(input: PersonDetailsData): PersonContactDomainModel {
        val name = input.name
        val email = input.email.ifEmpty { null }
        // The addresses are turned into a list first, so ifEmpty can give null for an empty one.
        val deviceMacAddresses = input.deviceMacAddresses.toList().ifEmpty { null }

        return PersonContactDomainModel(
            name = name,
            email = email,
            deviceMacAddresses = deviceMacAddresses,
        )
    }
}
