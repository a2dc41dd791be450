package device.presentation

import app.household.presentation.UnInvitedPersonPresentationModel
import app.mapping4.PresentationMapper
import app.person.model2.UnInvitedPersonDomainModel

/** Maps a person of the location who has not been invited yet to the row the invite sheet lists (id, name, photo, email). */
class UnInvitedPersonDomainToPresentationMapper :
    PresentationMapper<UnInvitedPersonDomainModel, UnInvitedPersonPresentationModel>() {

    override fun map(input: UnInvitedPersonDomainModel): UnInvitedPersonPresentationModel =
        UnInvitedPersonPresentationModel(
            id = input.id,
            name = input.name,
            imageUrl = input.imageUrl,
            email = input.email
        )
}
