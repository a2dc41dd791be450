/*
 * Describes the four looks a timeout card can take, each subclass fixing its colors, title and
 * which card parts are visible. A caller reads the flags and resource ids, then passes its
 * decrement button, device count label and timeout label to the three bind methods, which hide or
 * fill those views in place. FirstTimeUserExperience and NotSet hide all three views, while Active
 * and Idle fill them from constructor values. Each title is read from Resources once, when the
 * state is built.
 */
package app.timeout5

import android.content.res.Resources
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.view2.gone
import app.ui.view2.visible
import com.plumewifi.plume.R

/**
 * All three are resource ids; the first may name a color or a drawable, since Active passes a
 * drawable while the other states pass colors.
 */
sealed class TimeoutCardState(
    val backgroundRes: Int,
    val titleColorRes: Int,
    val subtitleColorRes: Int
) {

    abstract val title: String
    abstract val isPrimaryButtonVisible: Boolean
    abstract val isSecondaryButtonVisible: Boolean
    abstract val people: List<PersonItem>
    abstract val isIconVisible: Boolean
    abstract val isDescriptionVisible: Boolean
    abstract val isFooterVisible: Boolean
    abstract val isHeaderVisible: Boolean
    abstract val isTimeoutLabelVisible: Boolean
    abstract val isIncrementButtonVisible: Boolean

    /**
     * Each bind call sets both visibility and content, so every state must set every view it is
     * handed; otherwise a view reused across states would keep text or visibility from the
     * previous one.
     */
    abstract fun bindDecrementButton(decrementButton: ImageView)
    abstract fun bindDeviceCountLabel(deviceCountLabel: TextView)
    abstract fun bindTimeoutLabel(timeoutLabel: TextView)

    data class FirstTimeUserExperience(
        private val resources: Resources,
    ) : TimeoutCardState(
        R.color.soreX,
        R.color.white,
        R.color.white
    ) {
        override val title: String = resources.getString(R.string.timeout_card_title_first_time)
        override val isHeaderVisible = true
        override val isPrimaryButtonVisible = true
        override val isSecondaryButtonVisible: Boolean = false
        override val isIconVisible = false
        override val isDescriptionVisible = false
        override val isFooterVisible = true
        override val isTimeoutLabelVisible = false
        override val isIncrementButtonVisible = false
        // The getter returns an empty list on each read, so this state never lists any people.
        override val people: List<PersonItem>
            get() = emptyList()

        override fun bindDecrementButton(decrementButton: ImageView) {
            decrementButton.gone()
        }

        override fun bindDeviceCountLabel(deviceCountLabel: TextView) {
            deviceCountLabel.gone()
        }

        override fun bindTimeoutLabel(timeoutLabel: TextView) {
            timeoutLabel.gone()
        }
    }

    /**
     * Same visibility flags as FirstTimeUserExperience, but with a white background, the still
     * text colors and the active title.
     */
    data class NotSet(
        private val resources: Resources,
    ) : TimeoutCardState(
        R.color.white,
        R.color.still_800,
        R.color.still_500
    ) {
        override val title: String = resources.getString(R.string.timeout_card_title_active)
        override val isIconVisible = false
        override val isPrimaryButtonVisible = true
        override val isSecondaryButtonVisible: Boolean = false
        override val isDescriptionVisible = false
        override val isFooterVisible = true
        override val isTimeoutLabelVisible = false
        override val isHeaderVisible = true
        override val isIncrementButtonVisible = false
        override val people: List<PersonItem>
            get() = emptyList()

        override fun bindDecrementButton(decrementButton: ImageView) {
            decrementButton.gone()
        }

        override fun bindDeviceCountLabel(deviceCountLabel: TextView) {
            deviceCountLabel.gone()
        }

        override fun bindTimeoutLabel(timeoutLabel: TextView) {
            timeoutLabel.gone()
        }
    }

    /**
     * Takes preformatted device count and timeout strings, so formatting happens before
     * construction; it is the only state showing the icon, the description and the device count
     * label.
     */
    data class Active(
        private val resources: Resources,
        private val timeoutSeconds: Long,
        private val deviceCountText: String,
        override val people: List<PersonItem>,
        private val decrementButtonAlpha: Float,
        private val decrementButtonEnabled: Boolean,
        private val timeoutLabelText: String,
    ) : TimeoutCardState(
        R.drawable.timeout_idle_state_background,
        R.color.white,
        R.color.white
    ) {
        override val title: String = resources.getString(R.string.timeout_card_title_active)
        override val isPrimaryButtonVisible = false
        override val isSecondaryButtonVisible = false
        override val isIconVisible = true
        override val isDescriptionVisible = true
        override val isFooterVisible = false
        override val isHeaderVisible = false
        override val isTimeoutLabelVisible = true
        override val isIncrementButtonVisible = false

        override fun bindDecrementButton(decrementButton: ImageView) {
            // A false flag hides the button entirely instead of showing it disabled.
            decrementButton.isVisible = decrementButtonEnabled
        }

        override fun bindDeviceCountLabel(deviceCountLabel: TextView) {
            deviceCountLabel.visible()
            deviceCountLabel.text = deviceCountText
        }

        override fun bindTimeoutLabel(timeoutLabel: TextView) {
            // Passing the label's current typeface keeps its font family and only adds bold.
            timeoutLabel.setTypeface(timeoutLabel.typeface, Typeface.BOLD)
            timeoutLabel.text = timeoutLabelText
            timeoutLabel.visible()
        }
    }

    /**
     * Shows the secondary and increment buttons instead of the primary one, and builds its label
     * text from resources itself.
     */
    data class Idle(
        private val resources: Resources,
        private val timeoutIntervalDisplayTime: String,
        private val deviceCount: Int,
        override val people: List<PersonItem>,
    ) : TimeoutCardState(
        R.color.white,
        R.color.still_800,
        R.color.still_500
    ) {
        override val title: String = resources.getString(R.string.timeout_card_title_active)
        override val isPrimaryButtonVisible = false
        override val isSecondaryButtonVisible = true
        override val isIconVisible = false
        override val isDescriptionVisible = false
        override val isFooterVisible = true
        override val isHeaderVisible = false
        override val isTimeoutLabelVisible = false
        override val isIncrementButtonVisible = true

        override fun bindDecrementButton(decrementButton: ImageView) { decrementButton.gone() }
        override fun bindDeviceCountLabel(deviceCountLabel: TextView) { deviceCountLabel.gone() }
        override fun bindTimeoutLabel(timeoutLabel: TextView) {
            timeoutLabel.visible()
            // A null typeface with NORMAL clears the bold that Active sets, but also resets any
            // custom font family to the default.
            timeoutLabel.setTypeface(null, Typeface.NORMAL)
            // deviceCount is used twice: first to choose the plural form, then as the second
            // format argument after the interval text; for example with 3 devices English picks
            // the other form and fills it with the interval text and 3.
            timeoutLabel.text = resources.getQuantityString(
                R.plurals.customized_home_freeze_active_state_timeout,
                deviceCount,
                timeoutIntervalDisplayTime,
                deviceCount
            )
        }
    }
}
