/*
 * Turns a person timeout presentation model and a flag into a PersonItem: OwnerPerson when the
 * flag is true, GuestPerson otherwise.
 */
package common.placeholder

import app.presentation.timeout.PersonTimeoutPresentationModel
import app.common.mapper2.UiMapper
import app.timeout5.PersonItem

class PersonTimeoutCardMapper : UiMapper<PersonTimeoutCardMapper.MapperInput, PersonItem>() {

    data class MapperInput(
        val personTimeoutPresentationModel: PersonTimeoutPresentationModel,
        val isActive: Boolean
    )

    override fun mapInput(input: MapperInput): PersonItem {
        /**
         * run makes the model the receiver, so employeeId, imageUrl and isSelected are read from
         * it and copied unchanged into either item type.
         */
        return input.personTimeoutPresentationModel.run {
            if (input.isActive) {
                PersonItem.OwnerPerson(employeeId, imageUrl, isSelected)
            } else {
                PersonItem.GuestPerson(employeeId, imageUrl, isSelected)
            }
        }
    }
}
