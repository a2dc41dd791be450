/*
 * Copies a person selector presentation model field by field into a PersonSelectorUiModel. run
 * makes the input the receiver, so each named argument reads the same-named input property with no
 * conversion.
 */
package common.placeholder

import app.common.mapper2.UiMapper
import presentation.PersonSelectorPresentationModel
import selector.PersonSelectorUiModel

class TimeoutCountdownStateMapper : app.common.mapper2.UiMapper<PersonSelectorPresentationModel, PersonSelectorUiModel>() {
    override fun mapInput(input: PersonSelectorPresentationModel): PersonSelectorUiModel {
        return input.run {
            PersonSelectorUiModel(
                employeeId = employeeId,
                name = name,
                employeeImageUrl = employeeImageUrl,
                isSelected = isSelected,
                deviceMacAddresses = deviceMacAddresses
            )
        }
    }
}
