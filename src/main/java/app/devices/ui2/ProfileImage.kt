/*
 * Lists avatar choices: three built-in singletons with fixed ids and drawables, and a custom image
 * that keeps the caller's id and sets isCustom.
 */
package app.devices.ui2

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

sealed class ProfileImage(
    val imageId: String,
    @DrawableRes val imageResId: Int,
    val isCustom: Boolean
) {
    object ManProfileImage : ProfileImage("PROFILE_MAN", 2131232764, false)
    object WomanProfileImage : ProfileImage("PROFILE_WOMAN", 2131232765, false)
    object NeutralProfileImage : ProfileImage("PROFILE_NEUTRAL", R.drawable.ic_neutral_avatar_icon, false)
    class CustomProfileImage(customImageId: String) : ProfileImage(customImageId, 0, true)
}
