package app.auth.mapping

import app.common.mapper2.UiMapper
import app.devices.ui2.ProfileImage
import app.devices.ui2.ProfileImage.CustomProfileImage
import app.devices.ui2.ProfileImage.ManProfileImage
import app.devices.ui2.ProfileImage.NeutralProfileImage
import app.devices.ui2.ProfileImage.WomanProfileImage
import devicestate.PersonImageUrl
import devicestate.PersonImageUrl.DefaultAvatarIcon
import devicestate.PersonImageUrl.InitialsAvatarIcon
import devicestate.PersonImageUrl.NoImage

/**
 * Mapper for mapping [PersonImageUrl] to [ProfileImage]
 */
class AvatarStatePresentationToUiMapper : UiMapper<PersonImageUrl, ProfileImage>() {
    /**
     * Each avatar state maps to exactly one image; only the custom case carries data, its image
     * id.
     */
    override fun mapInput(input: PersonImageUrl): ProfileImage = when (input) {
        is PersonImageUrl.CustomAvatarIcon -> CustomProfileImage(input.customImageId)
        // Default and initials icons map to fixed images, so changing these lines changes every
        // such avatar.
        DefaultAvatarIcon -> WomanProfileImage
        InitialsAvatarIcon -> ManProfileImage
        NoImage -> NeutralProfileImage
    }
}
