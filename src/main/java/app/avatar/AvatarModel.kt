/*
 * Models what an avatar row shows: a title, a subtitle with a visibility flag, and an image. Each
 * variant decides how to put that image into an ImageView. A person loads a profile image, a
 * household shows a fixed icon, and the empty avatar clears the view.
 */
package app.avatar

import android.net.Uri
import android.widget.ImageView
import app.devices.ui2.ProfileImage
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.loadUriImage
import com.plumewifi.plume.R

sealed class AvatarModel(
    open val title: String,
    open val subtitle: String,
    open val isSubtitleVisible: Boolean
) {
    abstract fun bindImage(imageView: ImageView)

    data class Person(
        override val title: String,
        override val subtitle: String,
        val personImage: ProfileImage,
        override val isSubtitleVisible: Boolean
    ) : AvatarModel(title, subtitle, isSubtitleVisible) {
        override fun bindImage(imageView: ImageView) {
            // The three built-in profile images load from their resource id. A custom image parses
            // its imageId as a URI. Both loaders are given the gray circle drawable, which is the
            // error resource in the URI case.
            when (personImage) {
                ProfileImage.ManProfileImage, ProfileImage.WomanProfileImage, ProfileImage.NeutralProfileImage ->
                    imageView.loadImageWithVersionSignature(
                        personImage.imageResId,
                        R.drawable.circle_gray_06,
                    )
                is ProfileImage.CustomProfileImage ->
                    imageView.loadUriImage(
                        uri = Uri.parse(personImage.imageId),
                        errorRes = R.drawable.circle_gray_06,
                    )
            }
        }
    }

    /**
     * The defaults give an empty, hidden subtitle and the household profile icon. Callers read the
     * overridden properties, not the empty string and false passed to the superclass.
     */
    data class Household(
        override val title: String,
        override val subtitle: String = "",
        override val isSubtitleVisible: Boolean = false,
        val homeIconResId: Int = R.drawable.ic_household_profile
    ) : AvatarModel(title, "", false) {
        override fun bindImage(imageView: ImageView) {
            imageView.setImageResource(homeIconResId)
        }
    }

    object EmptyAvatar : AvatarModel("", "", false) {
        override fun bindImage(imageView: ImageView) {
            // Setting a null drawable clears any image bound to this view earlier.
            imageView.setImageDrawable(null)
        }
    }
}
