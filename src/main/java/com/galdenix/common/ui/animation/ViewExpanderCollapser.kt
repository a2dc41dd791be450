/*
 * These are View extensions that animate a view's height with a ValueAnimator, passing each frame
 * and the completion callback to an expand or collapse update listener. expand measures the view
 * at its parent's exact width with unbounded height to find the target, then shows it at height 1
 * and animates upward. collapse animates from the last measured height down to 1.
 */
package com.galdenix.common.ui.animation

import android.animation.ValueAnimator
import android.view.View
import app.ui.anim.CollapseUpdateListener
import app.ui.anim.ExpandUpdateListener

fun View.expand(duration: Long = 300, onComplete: () -> Unit = {}) {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = this.measuredHeight

    this.layoutParams.height = 1
    this.visibility = View.VISIBLE

    val valueAnimator = ValueAnimator.ofInt(this.layoutParams.height, targetHeight).apply {
        this.duration = duration
    }
    valueAnimator.addUpdateListener(
        ExpandUpdateListener(valueAnimator, this, onComplete)
    )
    valueAnimator.start()
}

fun View.collapse(duration: Long = 300, onComplete: () -> Unit = {}) {
    val initialHeight = this.measuredHeight

    val valueAnimator = ValueAnimator.ofInt(initialHeight, 1).apply {
        this.duration = duration
    }
    valueAnimator.addUpdateListener(
        CollapseUpdateListener(valueAnimator, this, onComplete)
    )
    valueAnimator.start()
}
