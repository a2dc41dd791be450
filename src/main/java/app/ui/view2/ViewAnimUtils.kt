/*
 * Alpha helpers for a View.
 */
package app.ui.view2

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Pulses the view without end, fading from 0 to 1 and back every 500 ms.
 */
fun View.fadeInView() {
    alpha = 1f
    visibility = View.VISIBLE
    val animation: Animation = AlphaAnimation(0.0f, 1.0f)
    animation.duration = 500

    animation.repeatMode = Animation.REVERSE
    animation.repeatCount = Animation.INFINITE

    startAnimation(animation)
}

fun View.setAlphaInstant(alpha: Float) {
    // Clearing first stops any running animation, such as the pulse, from overriding the new
    // alpha.
    clearAnimation()
    this.alpha = alpha
}
