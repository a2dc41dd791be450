package app.person2

import devicestate.PersonItemPresentationModel
import app.mapping4.PresentationMapper
import person.device.presentation.ProfileAvatarMapper
import person.domain.PersonAtLocation

class PersonToProfileAvatarPresentationMapper(
    private val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
) : PresentationMapper<PersonAtLocation, PersonItemPresentationModel>() {
    /**
     * The image URL goes through the avatar mapper, and the id, name and last-online fields are
     * copied unchanged.
     */
    override fun map(input: PersonAtLocation): PersonItemPresentationModel {
        return PersonItemPresentationModel(
            employeeId = input.employeeId,
            name = input.name,
            profileImage = personImageUrlToProfileAvatarPresentationMapper.toPresentation(input.imageUrl),
            lastOnline = input.lastOnline,
        )
    }
}
