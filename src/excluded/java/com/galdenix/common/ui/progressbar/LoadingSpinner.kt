/*
 * An image view that sets the progress indicator drawable and starts a rotation animation on
 * itself during construction, using the shared spinner interpolator.
 */
package com.galdenix.common.ui.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.plumewifi.plume.R
import interpolation.AnimationInterpolators

class LoadingSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, 0) {

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        setImageResource(R.drawable.ic_progress_indicator)
        loadRotationAnim()
    }

    private fun loadRotationAnim() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotating_spinner)
        // This duration replaces whatever the animation resource defines, so each cycle takes 1000
        // ms.
        animation.duration = 1000
        animation.interpolator = AnimationInterpolators.spinnerInterpolator
        // The animation starts inside init, so the spinner turns as soon as it is created without
        // any call from its owner.
        startAnimation(animation)
    }
}
