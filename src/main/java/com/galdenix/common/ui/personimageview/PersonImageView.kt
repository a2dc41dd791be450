/*
 * A ConstraintLayout that inflates its own layout and shows a person's avatar in two stacked image
 * views. loadAvatar picks a built-in male, female or neutral drawable for the background when the
 * URL matches a profile type and hides the foreground image. Otherwise it shows the foreground
 * image and loads the URL into it with a circle crop. setAvatarOrPlaceholder sends empty URLs to
 * the placeholder path instead, and the placeholder loads into the foreground image.
 */
package com.galdenix.common.ui.personimageview

import inflation.inflateView
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import profile.ProfileType
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.ui.view2.gone
import app.ui.view2.loadImageWithVersionSignature as loadImageResWithVersionSignature
import app.ui.view2.loadUriImage
import app.ui.view2.visible

class PersonImageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * The lazy lookups resolve only on first use, after init has already inflated the layout into
     * this view.
     */
    private val profileImage: ImageView by lazy {
        findViewById(R.id.profileImage)
    }
    private val backgroundImage: ImageView by lazy {
        findViewById(R.id.backgroundImage)
    }

    init {
        this.inflateView(R.layout.view_personimageview, true)
    }

    fun loadAvatar(url: String) {
        when {
            // The profile types are checked in order, and any URL that matches none of them is
            // loaded as a remote image. The three avatars hide profileImage so that only the
            // background drawable shows.
            ProfileType.ProfileMan.matchesUrl(url) -> {
                backgroundImage.setImageResource(R.drawable.ic_male_avatar_icon)
                profileImage.gone()
            }
            ProfileType.ProfileWoman.matchesUrl(url) -> {
                backgroundImage.setImageResource(R.drawable.ic_female_avatar_icon)
                profileImage.gone()
            }
            ProfileType.ProfileNeutral.matchesUrl(url) -> {
                backgroundImage.setImageResource(R.drawable.ic_neutral_avatar_icon)
                profileImage.gone()
                // This return leaves profileImage content as it was before the call.
                return
            }
            else -> {
                profileImage.visible()
                backgroundImage.setImageResource(2131231772)
                profileImage.loadUriImage(
                    Uri.parse(url),
                    0.5f,
                    transformation = CircleCrop()
                )
            }
        }
    }

    fun setAvatarOrPlaceholder(avatarUrl: String, placeholder: Int) {
        // An empty URL never reaches loadAvatar, so the background image and profileImage
        // visibility stay as the last loadAvatar call left them.
        if (avatarUrl.isEmpty()) {
            setPlaceholderImage(placeholder)
            return
        }
        loadAvatar(avatarUrl)
    }

    fun setPlaceholderImage(@DrawableRes resId: Int) {
        // Only profileImage changes here. Its visibility is not touched, so the placeholder is
        // seen only if profileImage is already visible.
        profileImage.loadImageResWithVersionSignature(resId)
    }
}
