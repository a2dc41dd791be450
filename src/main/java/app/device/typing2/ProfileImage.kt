/*
 * Decides how a PersonImageView shows a profile: as a URL avatar, as the household drawable, or
 * not at all. Callers pick a subclass and call display with the view. The visible cases set
 * isVisible true first, so a view that Hidden earlier set to GONE shows again.
 */
package app.device.typing2

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R

sealed class ProfileImage(@DrawableRes val placeholderResId: Int) {

    abstract fun display(profileImage: PersonImageView)

    data class Person(private val profileUrl: String) :
        ProfileImage(R.drawable.ic_neutral_avatar_icon) {

        override fun display(profileImage: PersonImageView) {
            profileImage.isVisible = true
            profileImage.setAvatarOrPlaceholder(profileUrl, placeholderResId)
        }
    }

    object Household : ProfileImage(R.drawable.ic_household) {
        override fun display(profileImage: PersonImageView) {
            profileImage.isVisible = true
            profileImage.setPlaceholderImage(placeholderResId)
        }
    }

    /**
     * The -1 placeholder is never read, because this display only sets the view to GONE.
     */
    object Hidden : ProfileImage(placeholderResId = -1) {
        override fun display(profileImage: PersonImageView) {
            profileImage.visibility = View.GONE
        }
    }
}
