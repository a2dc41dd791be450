/*
 * Copies a person data model into the capabilities data model field by field, renaming personId to
 * id. The result is the type that PersonDataToDomainMapper reads.
 */
package person.mapper

import app.person.model.PersonCapabilitiesDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.DomainMapper
class PersonDomainToCapabilitiesMapper: DomainMapper<PersonDataModel, PersonCapabilitiesDataModel>() {

    /**
     * No field is converted; every value passes through unchanged.
     */
    override fun map(input: PersonDataModel) = input.run {
        PersonCapabilitiesDataModel(
            id = personId,
            name = name,
            profile = profile,
            primaryDeviceMacAddress = primaryDeviceMacAddress,
            deviceMacAddresses = deviceMacAddresses,
            accountStatus = accountStatus,
            email = email,
            accessType = accessType
        )
    }

}
