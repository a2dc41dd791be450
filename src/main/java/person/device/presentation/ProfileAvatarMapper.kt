/*
 * Classifies an image URL string by case-sensitive substring checks tried in order, so a string
 * with several markers takes the first. For example, "a/PROFILE_MAN.png" gives InitialsAvatarIcon,
 * and a string with no marker becomes CustomAvatarIcon holding it.
 */
package person.device.presentation

import app.mapping4.PresentationMapper
import devicestate.PersonImageUrl


class ProfileAvatarMapper : PresentationMapper<Any, PersonImageUrl>() {

    override fun map(input: Any): PersonImageUrl = (input as String).let {
        when {
            it.contains("PROFILE_NEUTRAL") -> PersonImageUrl.NoImage
            it.contains("PROFILE_MAN") -> PersonImageUrl.InitialsAvatarIcon
            it.contains("PROFILE_WOMAN") -> PersonImageUrl.DefaultAvatarIcon
            else -> PersonImageUrl.CustomAvatarIcon(it)
        }
    }
}
