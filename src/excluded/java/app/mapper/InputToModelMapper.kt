package app.mapper

import app.mapping4.PresentationMapper
import avatar.AvatarPresentation
import person.domain.ProfilePicture

// [Mapper] to map from [ProfilePicture] to [AvatarPresentation]
class InputToModelMapper : PresentationMapper<ProfilePicture, AvatarPresentation>() {
    /**
     * Only the uri is carried over to the presentation.
     */
    override fun map(input: ProfilePicture): AvatarPresentation = AvatarPresentation(uri = input.uri)
}
