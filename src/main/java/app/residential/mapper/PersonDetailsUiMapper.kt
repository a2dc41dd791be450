/*
 * Converts an uninvited person into its UI model, copying id, image URL and email. Only the text
 * before the first space is kept as the first name, so "Ana Silva" becomes "Ana" and a name
 * without spaces stays whole.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.devices.ui.UnInvitedPersonUiModel
import app.household.presentation.UnInvitedPersonPresentationModel

class PersonDetailsUiMapper : UiMapper<UnInvitedPersonPresentationModel, UnInvitedPersonUiModel>() {

    override fun mapInput(input: UnInvitedPersonPresentationModel): UnInvitedPersonUiModel =
        UnInvitedPersonUiModel(
            id = input.id,
            firstName = input.name.substringBefore(" "),
            imageUrl = input.imageUrl,
            email = input.email
        )
}
