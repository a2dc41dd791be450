/*
 * Converts a domain image setting into the profile image shown in the UI, passing the custom image
 * id through for custom avatars.
 */
package app.auth.mapping

import app.common.mapper2.UiMapper
import app.devices.ui2.ProfileImage
import devicestate.PersonImageUrl

class InputStateMapper: UiMapper<PersonImageUrl, ProfileImage>() {
    /**
     * The when has no else branch, so adding a PersonImageUrl case stops compilation until it is
     * mapped here.
     */
    override fun mapInput(input: PersonImageUrl): ProfileImage =
            when (input) {
                is PersonImageUrl.CustomAvatarIcon -> ProfileImage.CustomProfileImage(input.customImageId)
                PersonImageUrl.NoImage -> ProfileImage.NeutralProfileImage
                PersonImageUrl.DefaultAvatarIcon -> ProfileImage.WomanProfileImage
                PersonImageUrl.InitialsAvatarIcon -> ProfileImage.ManProfileImage
            }
}
