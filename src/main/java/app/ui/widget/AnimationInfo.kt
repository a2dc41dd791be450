/*
 * Bundles a target Y position, duration and interpolator for one animation.
 */
package app.ui.widget

import android.animation.TimeInterpolator

data class AnimationInfo(
    val targetY: Float,
    val duration: Long,
    val interpolator: TimeInterpolator
)
