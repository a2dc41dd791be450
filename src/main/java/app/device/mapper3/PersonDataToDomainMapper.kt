/*
 * Copies a person's data fields one-to-one into an Assigned device assignment.
 */
package app.device.mapper3

import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.DomainMapper
import app.device.models.DeviceAssignment

class PersonDataToDomainMapper : DomainMapper<PersonDataModel, DeviceAssignment.Assigned>() {

    override fun map(input: PersonDataModel) =
        with(input) {
            // The data field names differ from the domain ones: personId becomes id and imageUrl
            // becomes imageUri.
            DeviceAssignment.Assigned(
                id = personId,
                imageUri = imageUrl,
                name = name,
                firstName = firstName,
                lastName = lastName
            )
        }
}
