/*
 * Shows an icon with two background copies that grow and shrink forever as a pulse. The init block
 * inflates the layout, applies styled attributes through applyAttributes to size the three image
 * views and set the center drawable and pulse color, then builds and starts one AnimatorSet.
 * Window attach and detach restart and cancel that set.
 */
package com.galdenix.common.ui.core.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.getResourceIdOrThrow
import app.attr.withStyledAttributes
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads
import styleable.StyleableAttributes
import y0.f_2

class PulseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Holds the four scale animators; cancel in onDetachedFromWindow clears isStarted, which lets
     * onAttachedToWindow start the set again.
     */
    private var pulseAnimatorSet: AnimatorSet

    /**
     * Looked up with findViewById on every access, so it works only after the layout is inflated
     * in init.
     */
    private val pulseBackgroundIcon1: ImageView
        get() = findViewById(R.id.pulse_background_1)

    private val pulseBackgroundIcon2: ImageView
        get() = findViewById(R.id.pulse_background_2)

    private val pulseIcon: ImageView
        get() = findViewById(R.id.pulse_icon)

    companion object {
        private const val DEFAULT_SIZE_PIXELS = 140
    }

    /**
     * Index 0 becomes the height and index 2 the width, each falling back to 140 px; index 1 is
     * required, and getResourceIdOrThrow throws when it is missing.
     */
    fun applyAttributes(typedArray: TypedArray) = with(typedArray) {
        val pulseIconSize = getDimensionPixelSize(0, DEFAULT_SIZE_PIXELS)
        val iconSize = getDimensionPixelSize(2, DEFAULT_SIZE_PIXELS)
        setIconSize(pulseBackgroundIcon1, iconSize, pulseIconSize)
        setIconSize(pulseBackgroundIcon2, iconSize, pulseIconSize)
        setIconSize(pulseIcon, iconSize, pulseIconSize)
        setIconResourceId(getResourceIdOrThrow(1))
        setPulseColor(
            getColor(
                3,
                i0.a_2.d_2.a(context, R.color.primaryDesaturated)
            )
        )
    }

    fun setPulseColor(@ColorInt color: Int) {
        f_2.c(pulseBackgroundIcon1, ColorStateList.valueOf(color))
        f_2.c(pulseBackgroundIcon2, ColorStateList.valueOf(color))
    }

    init {
        // Must come before the attributes are applied, because applyAttributes reaches the image
        // views through findViewById.
        inflate(context, R.layout.view_pulse, this)
        attrs?.withStyledAttributes(
            context,
            StyleableAttributes.PulseView,
            0
        ) { applyAttributes(this) }
        pulseAnimatorSet = AnimatorSet()
        // Each animator runs 1500 ms and then reverses, so one grow-and-shrink takes 3000 ms; icon
        // 1 scales 1.15 to 2.25 and icon 2 scales 0.95 to 1.4, so icon 1 is the larger at every
        // moment.
        pulseAnimatorSet.playTogether(
            createPulseAnimator(
                pulseBackgroundIcon2, "scaleX", 0.95F, 1.4F
            ),
            createPulseAnimator(
                pulseBackgroundIcon2, "scaleY", 0.95F, 1.4F
            ),
            createPulseAnimator(
                pulseBackgroundIcon1, "scaleX", 1.15F, 2.25F
            ),
            createPulseAnimator(
                pulseBackgroundIcon1, "scaleY", 1.15F, 2.25F
            )
        )
        pulseAnimatorSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!pulseAnimatorSet.isStarted) {
            pulseAnimatorSet.start()
        }
    }

    override fun onDetachedFromWindow() {
        pulseAnimatorSet.cancel()
        super.onDetachedFromWindow()
    }

    fun createPulseAnimator(
        view: View, propertyName: String, start: Float, end: Float
    ): ObjectAnimator = ObjectAnimator.ofFloat(
        view,
        propertyName,
        start,
        end
    ).setDuration(1500).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Casts to FrameLayout.LayoutParams, so it throws ClassCastException for an icon whose params
     * are another type; assigning the params back makes the new size take effect.
     */
    fun setIconSize(icon: ImageView, iconSize: Int, pulseIconSize: Int) = with(
        icon.layoutParams as LayoutParams
    ) {
        width = iconSize
        height = pulseIconSize
        gravity = Gravity.CENTER
        icon.layoutParams = this
    }

    fun setIconResourceId(@DrawableRes resId: Int) {
        pulseIcon.setImageResource(resId)
    }
}
