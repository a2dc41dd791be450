/*
 * A compound view that inflates a badge layout into itself and shows a signal strength level. The
 * level supplies a title and one color, applied both to the text and to the stroke of the badge
 * frame's background. Setting signalStrength restyles the badge. The initial Excellent value is
 * not applied at construction, because initializers skip the setter, so the layout's own look
 * shows until the property is first set.
 */
package com.galdenix.common.ui.connectionstrength.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.plumewifi.plume.R

class ConnectionStrengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_connection_strength, this)
    }

    var signalStrength: SignalStrength = SignalStrength.Excellent
        set(value) {
            // setBadge takes the new value as a parameter rather than reading field, so running it
            // before assignment is fine. Setting the same value again still restyles the badge.
            setBadge(value)
            field = value
        }

    private val connectionStrengthTextView by lazy {
        findViewById<TextView>(R.id.connection_strength_text)
    }
    private val connectionStrengthBackground by lazy {
        findViewById<FrameLayout>(R.id.connection_strength_view)
    }

    private fun setBadge(signalStrength: SignalStrength) {
        // The frame's background must be a GradientDrawable, or the cast throws. The stroke width
        // 2 is in pixels.
        val color = ContextCompat.getColor(context, signalStrength.colorRes)
        (connectionStrengthBackground.background as GradientDrawable).setStroke(
            2,
            color
        )
        connectionStrengthTextView.apply {
            setTextColor(color)
            text = resources.getString(signalStrength.titleRes)
        }
    }

    /**
     * Excellent and Good share the same color and differ only in their title.
     */
    sealed class SignalStrength(
        @StringRes val titleRes: Int,
        @ColorRes val colorRes: Int
    ) {
        object Excellent : SignalStrength(
            titleRes = R.string.view_signal_badge_excellent_title,
            colorRes = R.color.good
        )

        object Good : SignalStrength(
            titleRes = R.string.view_signal_badge_good_title,
            colorRes = R.color.good
        )

        object Fair : SignalStrength(
            titleRes = R.string.view_signal_badge_fair_title,
            colorRes = R.color.secondary
        )
    }
}
