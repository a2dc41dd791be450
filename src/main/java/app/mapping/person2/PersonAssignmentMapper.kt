/*
 * Converts a domain profile picture into an avatar presentation model that carries only the
 * picture's uri.
 */
package app.mapping.person2

import app.mapping4.PresentationMapper
import person.domain.ProfilePicture
import presentation2.AvatarPresentationModel

class PersonAssignmentMapper : PresentationMapper<ProfilePicture, AvatarPresentationModel>() {

    override fun map(input: ProfilePicture): AvatarPresentationModel {
        return AvatarPresentationModel(input.uri)
    }
}
