/*
 * Turns one person entry plus a selection flag into a picker item, choosing the Selected or
 * Unselected variant; both variants get the same id, name and avatar URL.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.PersonPickerItem
import freeze.presentation.PersonPickerPresentationModel

class PersonTimeoutToUiMapper : UiMapper<PersonTimeoutToUiMapper.MapperInput, PersonPickerItem>() {
    data class MapperInput(
        val personTimeoutPresentationModel: PersonPickerPresentationModel,
        val isSelected: Boolean
    )

    override fun mapInput(input: MapperInput): PersonPickerItem {
        /**
         * Destructuring takes the first three components in declaration order, so reordering the
         * model's properties would swap these values.
         */
        val (personId, profileUrl, name) = input.personTimeoutPresentationModel
        return if (input.isSelected) {
            PersonPickerItem.Selected(
                personId = personId,
                name = name,
                avatarUrl = profileUrl
            )
        } else {
            PersonPickerItem.Unselected(
                personId = personId,
                name = name,
                avatarUrl = profileUrl
            )
        }
    }
}
