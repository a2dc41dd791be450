package app.data.mapper

import app.onboarding.domain.AvatarIcon

/** The image id the cloud keeps for a profile avatar; only an uploaded (custom) avatar has one. */
class ProfileAvatarToImageIdMapper {
    fun map(input: AvatarIcon): String = when (input) {
        is AvatarIcon.CustomAvatarIcon -> input.imageId
        else -> ""
    }
}
