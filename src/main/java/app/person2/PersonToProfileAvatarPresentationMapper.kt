/*
 * Maps a person at a location to an avatar list item. The employee id, name and last online time
 * are copied as they are, and the image URL is turned into avatar presentation data by the
 * injected avatar mapper.
 */
package app.person2

import devicestate.PersonItemPresentationModel
import app.mapping4.PresentationMapper
import person.device.presentation.ProfileAvatarMapper
import person.domain.PersonAtLocation

class PersonToProfileAvatarPresentationMapper(
    private val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
) : PresentationMapper<PersonAtLocation, PersonItemPresentationModel>() {
    override fun map(input: PersonAtLocation): PersonItemPresentationModel {
        return PersonItemPresentationModel(
            id = input.employeeId,
            name = input.name,
            personImageUrl = personImageUrlToProfileAvatarPresentationMapper.toPresentation(input.imageUrl),
            timestamp = input.lastOnline,
        )
    }
}
