/*
 * Shows one speed-test result: an icon, dashes standing in for a pending value, and the speed
 * split into an integer text and a fraction of at most two characters. The dash animation is a
 * repeating ValueAnimator stored in a SpeedTextHolder, and its listener receives that holder. The
 * holder switches the integer text between two fonts. Leaving the window cancels a running
 * animation and remembers that it ran, so reattaching starts a fresh one. The show and reset
 * methods set visibility, alpha and height.
 */
package com.galdenix.residential.ui.device.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.plumewifi.plume.R
import inflation.inflateView
import app.parsing.InternetSpeedResultAnimationListener
import app.parsing.NumberParsing
import app.ui.view2.fadeIn as fadeInView
import app.ui.view2.invisible
import app.ui.view2.setAlphaInstant
import app.ui.view2.visible
import java.lang.ref.WeakReference

class InternetSpeedResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    private val speedDecimalView: TextView by lazy { findViewById(R.id.internet_speed_result_value) }
    private val speedFractionView: TextView by lazy { findViewById(R.id.internet_speed_result_value_fraction) }
    private val icon: ImageView by lazy { findViewById(R.id.internet_speed_result_icon) }
    private val dashesView: View by lazy { findViewById(R.id.internet_speed_result_dashes) }

    private var textHolder: SpeedTextHolder
    private var dashAnimationDetached = false

    init {
        inflateView(R.layout.view_internet_speed_results, true)
        // This must follow the inflation, because it resolves the lazy speedDecimalView.
        textHolder = SpeedTextHolder(speedDecimalView)
    }

    fun startDashAnimation() {
        // A new animator starts only when none exists or the last one has stopped, so repeated
        // calls do not stack. It runs every 400 ms, reversing and repeating forever until
        // stopDashAnimation cancels it.
        if (textHolder.animator == null || textHolder.animator?.isRunning == false) {
            textHolder.animator =
                ValueAnimator.ofInt(*NumberParsing.separatorGroupIndices)
                    .apply {
                        duration = 400L
                        interpolator = LinearInterpolator()
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener(InternetSpeedResultAnimationListener(textHolder))
                        start()
                    }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (dashAnimationDetached) {
            dashAnimationDetached = false
            startDashAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Records whether the animation was running, so onAttachedToWindow restarts it only in
        // that case.
        dashAnimationDetached = textHolder.animator?.isRunning == true
        if (dashAnimationDetached) stopDashAnimation()
        super.onDetachedFromWindow()
    }

    fun resetView() {
        speedDecimalView.text = ""
        speedFractionView.text = ""
        dashesView.visible()
        speedFractionView.invisible()
        alpha = .5f
        resetAlpha()
        resetIconAlpha()
        stopDashAnimation()
    }

    /**
     * Needs existing layoutParams, so it can only run once the view has been added to a parent.
     */
    private fun applyLayoutHeight() {
        layoutParams = layoutParams.apply {
            height =
                resources.getDimensionPixelSize(R.dimen.internet_speed_result_layout_dimension)
        }
    }

    fun showResult() {
        visible()
        speedFractionView.visible()
        applyLayoutHeight()
    }

    fun setSpeedValue(speed: Float) {
        speedDecimalView.text = speed.toInt().toString()
        // The fractional part, after the decimal separator pattern is removed, is truncated to at
        // most two characters, not rounded, and shown behind a leading dot.
        speedFractionView.text = String.format(
            ".%.2s",
            (speed - speed.toInt()).toString().replace(NumberParsing.decimalSeparatorPattern, "")
        )
    }

    fun stopDashAnimation() {
        // Locks the holder, the same monitor that @Synchronized applyTypeface uses, so cancelling
        // and restoring the regular font do not interleave with another applyTypeface call.
        synchronized(textHolder) {
            if (textHolder.animator?.isRunning == true) {
                textHolder.animator?.cancel()
            }
            textHolder.applyTypeface(false)
        }
    }

    fun resetAlpha() {
        setAlphaInstant(1f)
    }

    fun resetIconAlpha() {
        icon.setAlphaInstant(1f)
    }

    fun stopIconAnimation() {
        icon.fadeInView()
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon.setImageResource(icon)
    }

    fun showSpeedValue() {
        visible()
        dashesView.invisible()
        speedDecimalView.visible()
        speedFractionView.visible()
        alpha = 1f
        speedDecimalView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.internet_speed_result_decimal_value_dimension)
        )
        applyLayoutHeight()
    }

    /** Marks a speed beyond the gauge's scale: the value in the bold face. */
    fun highlight() {
        textHolder.applyTypeface(true)
    }

    fun removeHighlight() {
        textHolder.applyTypeface(false)
    }

    fun showFraction() {
        speedFractionView.visible()
    }

    fun hideFraction() {
        speedFractionView.invisible()
    }

    class SpeedTextHolder(textView: TextView) {
        /**
         * A weak reference, so the holder and its animator do not keep the text view alive;
         * applyTypeface does nothing once the view is gone.
         */
        val textView: WeakReference<TextView> = WeakReference(textView)
        var animator: ValueAnimator? = null

        @Synchronized
        fun applyTypeface(isAnimation: Boolean) {
            val textView = textView.get() ?: return
            // Fonts are fetched on each call: true selects the wigrum_medium resource and false
            // selects wigrum_regular.
            val wigrumRegular = ResourcesCompat.getFont(textView.context, R.font.wigrum_regular)
            val wigrumBold = ResourcesCompat.getFont(textView.context, R.font.wigrum_medium)
            textView.typeface = if (isAnimation) wigrumBold else wigrumRegular
        }
    }
}
