/*
 * Wraps an inflated border layout and loads an avatar into its image view, either from a drawable
 * resource or from a URL string parsed into a Uri.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import app.ui.view2.loadUriImage as loadImageUrl
import app.ui.view2.loadImageWithVersionSignature

class ProfileIconWithBorderView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val avatarIconView by lazy { findViewById<ImageView>(R.id.avatar_icon) }

    fun setImageResource(@DrawableRes id: Int) {
        avatarIconView.loadImageWithVersionSignature(id)
    }

    fun loadImage(imageUrl: String) {
        avatarIconView.loadImageUrl(Uri.parse(imageUrl))
    }

    init {
        // Attaches the layout to this view at construction, so avatarIconView, looked up lazily on
        // first use, is found among the inflated children.
        inflate(context, R.layout.user_image_white_border, this)
    }
}
