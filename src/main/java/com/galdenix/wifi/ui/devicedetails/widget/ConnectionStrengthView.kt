/*
 * Displays a signal-strength badge whose label and outline color come from one of three
 * SignalBadge objects. Assigning signalStrength applies the badge to the inflated views before
 * storing it. The default ExcellentSignal is stored without going through the setter, so the
 * layout's own text and stroke show until the first assignment.
 */
package com.galdenix.wifi.ui.devicedetails.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.plumewifi.plume.R

class ConnectionStrengthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Each badge pairs a label string resource with a color resource. Excellent and Good use the
     * same color, so only their text tells them apart.
     */
    sealed class SignalBadge(val titleRes: Int, val colorRes: Int) {

        object ExcellentSignal : SignalBadge(R.string.view_signal_badge_excellent_title, R.color.good_600)
        object GoodSignal : SignalBadge(R.string.view_signal_badge_good_title, R.color.good_600)
        object FairSignal : SignalBadge(R.string.view_signal_badge_fair_title, R.color.secondary)
    }

    private val connectionStrengthTextView: TextView by lazy {
        findViewById(R.id.connection_strength_text)
    }

    private val connectionStrengthBackground: FrameLayout by lazy {
        findViewById(R.id.connection_strength_view)
    }

    init {
        inflate(context, R.layout.view_connection_strength, this)
    }

    /**
     * The field is written after setBadge, so if setBadge throws, the previous badge is kept.
     */
    var signalStrength: SignalBadge = SignalBadge.ExcellentSignal
        set(value) {
            setBadge(value)
            field = value
        }

    private fun setBadge(badge: SignalBadge) {
        // One resolved color is used for both a 2-pixel stroke on the background and the text. The
        // cast requires the layout's background to be a GradientDrawable.
        val color = ContextCompat.getColor(context, badge.colorRes)
        (connectionStrengthBackground.background as GradientDrawable).setStroke(2, color)
        connectionStrengthTextView.setTextColor(color)
        connectionStrengthTextView.text = resources.getString(badge.titleRes)
    }
}
