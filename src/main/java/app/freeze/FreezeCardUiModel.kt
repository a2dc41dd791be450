/*
 * Models the freeze card's look in five concrete states, each fixing its title, colours, icon,
 * people list and visibility when it is built. Every subclass reads its strings and colours from
 * the Resources it is given, once, in property initialisers, so a card reflects the resources at
 * construction time. Callers pass their views to the bind and apply methods; the base class
 * supplies defaults that hide the notification, show a one-line ellipsized subtitle and paint a
 * white background. Subclasses override only the steps that differ for their state.
 */
package app.freeze

import android.content.res.Resources
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.color.resolveColorRes
import app.timeout5.PersonItem
import app.ui.view2.gone
import app.ui.view2.visible
import com.plumewifi.plume.R

/**
 * Subclasses must provide the title, subtitle text, people, visibility, colours, icon and
 * description binding; the two text styles, the notification, the subtitle binding and the
 * background have defaults.
 */
abstract class FreezeCardUiModel {

    abstract val title: String

    abstract val subTitle: String

    abstract val people: List<PersonItem>

    abstract val isVisible: Boolean

    /**
     * No method here applies the title style; it is only exposed. Of the subclasses shown, only
     * DefaultFreezeCard overrides it.
     */
    @get:StyleRes
    open val titleStyle: Int = R.style.Subtitle_1

    @get:ColorInt
    abstract val titleColor: Int

    @get:StyleRes
    open val subtitleStyle: Int = R.style.Heading_4M

    @get:ColorInt
    abstract val subtitleColor: Int

    @get:DrawableRes
    abstract val iconResId: Int

    @get:ColorInt
    abstract val iconTintColor: Int

    /**
     * Each subclass chooses the description's text, colour and visibility; some hide the view
     * entirely.
     */
    abstract fun bindDescription(descriptionTextView: TextView)

    /**
     * Hidden by default; only UnscheduledFreezeCard overrides this to show text.
     */
    open fun bindNotification(notificationTextView: TextView) { notificationTextView.gone() }

    /**
     * The text colour is set after setTextAppearance because a text appearance style can carry its
     * own colour, which would otherwise replace subtitleColor. The text is limited to one line and
     * truncated at the end with an ellipsis.
     */
    open fun bindSubtitle(subtitleTextView: TextView) {
        subtitleTextView.setSingleLine()
        subtitleTextView.text = subTitle
        subtitleTextView.ellipsize = TextUtils.TruncateAt.END
        subtitleTextView.setTextAppearance(subtitleTextView.context, subtitleStyle)
        subtitleTextView.setTextColor(subtitleColor)
    }

    /**
     * getDrawable is given a colour resource here, so the container gets a plain white colour
     * drawable looked up through the container's own resources. Only ActiveFreezeCard overrides
     * this.
     */
    open fun applyBackground(containerView: ConstraintLayout) {
        containerView.background = ResourcesCompat.getDrawable(containerView.resources, R.color.white, null)
    }

    /**
     * As a data class, equality covers only the constructor values, including resources, not the
     * colours and strings set in the body.
     */
    data class ActiveUnfrozenFreezeCard(
        private val resources: Resources,
        override val subTitle: String,
        private val descriptionText: String,
        override val people: List<PersonItem>,
    ) : FreezeCardUiModel() {
        override val titleColor: Int = resources.resolveColorRes(R.color.secondary)
        override val title: String = resources.getString(R.string.freeze_card_title_active_not_frozen)
        override val subtitleColor: Int = resources.resolveColorRes(R.color.still_800)
        override val iconResId: Int = R.drawable.ic_close
        override val iconTintColor: Int = resources.resolveColorRes(R.color.still_800)
        override val isVisible: Boolean = true

        override fun bindDescription(descriptionTextView: TextView) {
            descriptionTextView.text = descriptionText
            descriptionTextView.setTextColor(resources.resolveColorRes(R.color.still_800))
            descriptionTextView.visible()
        }
    }

    /**
     * Uses the same title string as ActiveUnfrozenFreezeCard, but with a still_800 title colour
     * instead of secondary, and it also shows a notification line.
     */
    data class UnscheduledFreezeCard(
        private val resources: Resources,
        override val subTitle: String,
        private val descriptionText: String,
        private val notificationText: String,
        override val people: List<PersonItem>,
    ) : FreezeCardUiModel() {
        override val titleColor: Int = resources.resolveColorRes(R.color.still_800)
        override val title: String = resources.getString(R.string.freeze_card_title_active_not_frozen)
        override val subtitleColor: Int = resources.resolveColorRes(R.color.still_800)
        override val iconResId: Int = R.drawable.ic_close
        override val iconTintColor: Int = resources.resolveColorRes(R.color.still_800)
        override val isVisible: Boolean = true

        override fun bindDescription(descriptionTextView: TextView) {
            descriptionTextView.text = descriptionText
            descriptionTextView.setTextColor(resources.resolveColorRes(R.color.still_800))
            descriptionTextView.visible()
        }

        /**
         * Makes the notification visible and shows notificationText in the good_600 colour.
         */
        override fun bindNotification(notificationTextView: TextView) {
            notificationTextView.visible()
            notificationTextView.setTextColor(resources.resolveColorRes(R.color.good_600))
            notificationTextView.text = notificationText
        }
    }

    /**
     * Needs only resources: the subtitle comes from a string resource, the people list is empty
     * and the description is hidden.
     */
    data class DefaultFreezeCard(
        private val resources: Resources,
    ) : FreezeCardUiModel() {
        override val titleColor: Int = resources.resolveColorRes(R.color.still_800)
        override val title: String = resources.getString(R.string.freeze_card_title_default)
        override val subtitleColor: Int = resources.resolveColorRes(R.color.secondary)
        override val subTitle: String = resources.getString(R.string.freeze_card_description_default)
        override val titleStyle: Int = R.style.Heading_4M
        override val subtitleStyle: Int = R.style.Paragraph_4
        override val iconResId: Int = R.drawable.ic_edit_icon
        override val iconTintColor: Int = resources.resolveColorRes(R.color.still_400)
        override val people: List<PersonItem> = emptyList()
        override val isVisible: Boolean = true

        override fun bindDescription(descriptionTextView: TextView) { descriptionTextView.gone() }

        /**
         * The base method forces a single line; setSingleLine(false) has to come after it to undo
         * that, so the longer default text can wrap.
         */
        override fun bindSubtitle(subtitleTextView: TextView) {
            super.bindSubtitle(subtitleTextView)
            subtitleTextView.maxLines = 2
            subtitleTextView.setSingleLine(false)
        }
    }

    /**
     * The only state with white text and icon, drawn over timeout_idle_state_background. That
     * drawable is loaded through this card's resources rather than the container's.
     */
    data class ActiveFreezeCard(
        private val resources: Resources,
        override val subTitle: String,
        private val descriptionText: String,
        override val people: List<PersonItem>,
    ) : FreezeCardUiModel() {
        override val titleColor: Int = resources.resolveColorRes(R.color.white)
        override val title: String = resources.getString(R.string.freeze_card_title_active_frozen)
        override val subtitleColor: Int = resources.resolveColorRes(R.color.white)
        override val iconResId: Int = R.drawable.ic_close
        override val iconTintColor = resources.resolveColorRes(R.color.white)

        override val isVisible: Boolean = true

        override fun bindDescription(descriptionTextView: TextView) {
            descriptionTextView.text = descriptionText
            descriptionTextView.setTextColor(resources.resolveColorRes(R.color.white))
            descriptionTextView.visible()
        }

        override fun applyBackground(containerView: ConstraintLayout) {
            containerView.background = ResourcesCompat.getDrawable(resources, R.drawable.timeout_idle_state_background, null)
        }
    }

    /**
     * isVisible is false and the subtitle and people are empty, so there is nothing to show. The
     * description is hidden.
     */
    data class HiddenFreezeCard(
        private val resources: Resources,
    ) : FreezeCardUiModel() {
        override val titleColor: Int = resources.resolveColorRes(R.color.white)
        override val title: String = resources.getString(R.string.freeze_card_title_active_frozen)
        override val subTitle: String = ""
        override val people: List<PersonItem> = emptyList()
        override val subtitleColor: Int = resources.resolveColorRes(R.color.white)
        override val iconResId: Int = R.drawable.ic_close
        override val iconTintColor = resources.resolveColorRes(R.color.white)

        override val isVisible: Boolean = false

        override fun bindDescription(descriptionTextView: TextView) {
            descriptionTextView.setTextColor(resources.resolveColorRes(R.color.white))
            descriptionTextView.gone()
        }
    }
}
