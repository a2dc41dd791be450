/*
 * Person details toolbar that exposes its title, subtitle and avatar views as plain properties, so
 * a coordinator behavior can move, scale and fade them during scrolling. bindDeviceOwner fills
 * those views from an AvatarModel. A placeholder title view always receives the same text as the
 * real title. Its laid-out x is read back as collapsedTitleXOffset, the position the title slides
 * toward.
 */
package com.galdenix.residential.ui.persondetails.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.avatar.AvatarModel
import inflation.inflateView
import com.plumewifi.plume.R

class PersonDetailsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {
    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        private const val DEFAULT_STYLE = 0
    }

    /**
     * Each lookup is lazy, so it runs on first access, after init has inflated the layout into
     * this view.
     */
    private val collapsedTitlePlaceholder: TextView by lazy {
        findViewById(R.id.person_details_toolbar_title_collapsed_placeholder)
    }
    private val titleView: TextView by lazy {
        findViewById(R.id.person_details_toolbar_title)
    }
    private val subtitleView: TextView by lazy {
        findViewById(R.id.person_details_toolbar_subtitle)
    }
    private val avatarView: ImageView by lazy {
        findViewById(R.id.person_details_avatar_view)
    }


    init {
        inflateView(R.layout.toolbar_person_details_settings, true)
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
            // Kept in step with the title so the placeholder is laid out with identical text.
            collapsedTitlePlaceholder.text = value
        }

    var subtitle: String
        get() = subtitleView.text.toString()
        set(value) { subtitleView.text = value }

    private var subtitleVisibility: Boolean
        get() = subtitleView.visibility == VISIBLE
        set(isVisible) { subtitleView.isVisible = isVisible }

    var titleWidth: Int
        get() = titleView.width
        set(width) { titleView.width = width }

    /**
     * Maps to x, which includes the view's left position, while titleY and the other Y properties
     * map only to translationY.
     */
    var titleX: Float
        get() = titleView.x
        set(x) { titleView.x = x }

    var titleY: Float
        get() = titleView.translationY
        set(y) { titleView.translationY = y }

    /**
     * Setting both axes makes the title scale uniformly.
     */
    var titleScale: Float
        get() = titleView.scaleX
        set(scale) {
            titleView.scaleX = scale
            titleView.scaleY = scale
        }

    /**
     * The getter returns the size in pixels, which the header behavior divides into a pixel
     * dimension to get its collapsed scale.
     */
    var titleTextSize: Float
        get() = titleView.textSize
        set(size) { titleView.textSize = size }

    var titleHeight: Int
        get() = titleView.height
        set(height) { titleView.height = height }

    var subtitleHeight: Int
        get() = subtitleView.height
        set(height) { subtitleView.height = height }

    var subtitleY: Float
        get() = subtitleView.translationY
        set(y) { subtitleView.translationY = y }

    var subtitleAlpha: Float
        get() = subtitleView.alpha
        set(alpha) { subtitleView.alpha = alpha }

    var avatarY: Float
        get() = avatarView.translationY
        set(y) { avatarView.translationY = y }

    var avatarAlpha: Float
        get() = avatarView.alpha
        set(alpha) { avatarView.alpha = alpha }

    fun setOnAvatarClickListener(clickListener: () -> Unit) {
        avatarView.setOnClickListener {
            clickListener()
        }
    }

    /**
     * The image is bound directly into the avatar view. The subtitle's visibility comes from the
     * model's flag, not from its text.
     */
    fun bindDeviceOwner(deviceOwner: AvatarModel) {
        title = deviceOwner.title
        subtitle = deviceOwner.subtitle
        deviceOwner.bindImage(avatarView)
        subtitleVisibility = deviceOwner.isSubtitleVisible
    }

    /**
     * The placeholder's absolute x within this layout; the behavior uses the larger of this and
     * its title margin as the collapsed shift.
     */
    val collapsedTitleXOffset: Float
        get() = collapsedTitlePlaceholder.x
}
