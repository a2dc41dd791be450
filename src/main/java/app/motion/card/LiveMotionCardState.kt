/*
 * Drives a live-motion card's title, subtitle, separator and active-sources text from one of four
 * singleton states. Binding takes two calls: bindState sets the title and the visibility of the
 * separator and active-sources text, and bindSubtitle sets the subtitle's visibility, text and
 * color. The shared setTextIfChanged writes a resolved string resource only when the text differs.
 * Room names arrive as a bindState argument, not as state data.
 */
package app.motion.card

import android.view.View
import android.widget.TextView
import app.ui.view2.setTextColorRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.ui.view2.visibleIf as setVisibleIf
import com.plumewifi.plume.R

sealed class LiveMotionCardState(
    @StringRes protected val titleRes2: Int,
    @StringRes open val subtitleRes: Int = 0,
    @ColorRes open val colorRes: Int = 0,
    private val activeSourcesVisible: Boolean = false,
    private val subtitleSeparatorVisible: Boolean = true,
    private val motionTextVisible: Boolean = true,
    open val subtitleVisible: Boolean,
) {
    /**
     * Implementations write the title and set the separator and active-sources visibility; only
     * the detected state reads activeSourcesRooms.
     */
    abstract fun bindState(
        titleText: TextView,
        activeSourcesMotionText: TextView,
        subtitleSeparator: View,
        activeSourcesRooms: List<String>
    )

    abstract fun bindSubtitle(subTitleText: TextView)

    /**
     * Not-ready state: resource title, separator shown, active-sources text hidden, and the
     * subtitle shown in the still_500 color.
     */
    object MotionNotReadyState : LiveMotionCardState(
        titleRes2 = R.string.live_motion_card_title_motion_not_ready,
        subtitleRes = R.string.live_motion_card_subtitle_motion_not_ready,
        colorRes = R.color.still_500,
        activeSourcesVisible = true,
        subtitleSeparatorVisible = false,
        subtitleVisible = true,
    ) {
        override fun bindState(
            titleText: TextView,
            activeSourcesMotionText: TextView,
            subtitleSeparator: View,
            activeSourcesRooms: List<String>
        ) {
            with(titleText) {
            setTextIfChanged(titleRes2)
            activeSourcesMotionText.setVisibleIf(false)
            subtitleSeparator.setVisibleIf(true)
            }
        }

        override fun bindSubtitle(subTitleText: TextView) = with(subTitleText) {
            this.setVisibleIf(subtitleVisible)
            setTextIfChanged(subtitleRes)
            this.setTextColorRes(colorRes)
        }
    }

    /**
     * Shared base for the two motion-on states. It fixes the subtitle text, the hot color and a
     * visible subtitle, while each object supplies its title.
     */
    abstract class MotionOnState(@StringRes protected val titleRes: Int) : LiveMotionCardState(
        titleRes2 = titleRes,
        subtitleRes = R.string.live_motion_card_subtitle,
        colorRes = R.color.hot,
        subtitleVisible = true,
    ) {
        /**
         * These overrides repeat the constructor values, so getters on any motion-on state return
         * the values from this class.
         */
        override val subtitleRes: Int = R.string.live_motion_card_subtitle
        override val colorRes: Int = R.color.hot
        override val subtitleVisible: Boolean = true

        object MotionDetectedState : MotionOnState(titleRes = R.string.live_motion_card_title_motion_on_detected) {
            override fun bindState(
                titleText: TextView,
                activeSourcesMotionText: TextView,
                subtitleSeparator: View,
                activeSourcesRooms: List<String>
            ) {
                with(titleText) {
                // With rooms, the title becomes their comma-joined names, e.g. ["Kitchen","Hall"]
                // gives "Kitchen, Hall", and the separator hides; with none, the title resource
                // shows and the separator appears.
                if (activeSourcesRooms.isNotEmpty()) {
                    // Compares before assigning, so an unchanged room list leaves the TextView
                    // untouched.
                    if (this.text.toString() != activeSourcesRooms.joinToString(", ")) this.text =
                        activeSourcesRooms.joinToString(", ")
                    subtitleSeparator.setVisibleIf(false)
                } else {
                    setTextIfChanged(titleRes)
                    subtitleSeparator.setVisibleIf(true)
                }
                activeSourcesMotionText.setVisibleIf(activeSourcesRooms.isNotEmpty())
                }
            }

            override fun bindSubtitle(subTitleText: TextView) = with(subTitleText) {
                this.setVisibleIf(subtitleVisible)
                setText(subtitleRes)
                this.setTextColorRes(colorRes)
            }
        }
        /**
         * Motion on with nothing detected: resource title, separator shown and active-sources text
         * hidden, whatever rooms are passed in.
         */
        object MotionNotDetectedState : MotionOnState(titleRes = R.string.live_motion_card_title_motion_on_not_detected) {
            override fun bindState(
                titleText: TextView,
                activeSourcesMotionText: TextView,
                subtitleSeparator: View,
                activeSourcesRooms: List<String>
            ) {
                with(titleText) {
                setTextIfChanged(titleRes)
                activeSourcesMotionText.setVisibleIf(false)
                subtitleSeparator.setVisibleIf(true)
                }
            }

            override fun bindSubtitle(subTitleText: TextView) = with(subTitleText) {
                this.setVisibleIf(subtitleVisible)
                setTextIfChanged(subtitleRes)
                this.setTextColorRes(colorRes)
            }
        }
    }

    /**
     * Keeps the default zero subtitle and color resources; bindSubtitle never reads them and only
     * passes subtitleVisible, false here, to setVisibleIf.
     */
    object MotionTurnedOffState : LiveMotionCardState(
        titleRes2 = R.string.live_motion_card_title_motion_turned_off,
        motionTextVisible = false,
        subtitleVisible = false,
    ) {
        override fun bindState(
            titleText: TextView,
            activeSourcesMotionText: TextView,
            subtitleSeparator: View,
            activeSourcesRooms: List<String>
        ) {
            titleText.setTextIfChanged(titleRes2)
            activeSourcesMotionText.setVisibleIf(false)
            subtitleSeparator.setVisibleIf(false)
        }

        override fun bindSubtitle(subTitleText: TextView) {
            subTitleText.setVisibleIf(subtitleVisible)
        }
    }

    /**
     * Member extension, callable where a LiveMotionCardState is the dispatch receiver, as in each
     * state's bind methods.
     */
    fun TextView.setTextIfChanged(@StringRes textResourceId: Int) {
        val textToSet = resources.getText(textResourceId)
        // Assigns only when the current text does not equal the resolved resource text, which
        // skips redundant TextView updates.
        if (text != textToSet) {
            text = textToSet
        }
    }
}
