/*
 * Builds one animator per child view from an animator resource and offsets their start times so
 * the children animate in sequence. It then plays them together in a single AnimatorSet. Timing
 * comes from the caller's total duration and delay fraction, with per-child overrides taken from
 * StaggeredLayoutParams.
 */
package com.galdenix.common.ui.core.widgets.staggeredviewgroup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import app.ui.animation2.StaggeredAnimatorListener
import app.ui.animation2.StaggeredLayoutParams

class StaggeredLayoutImpl {

    var onLastChildViewAnimationEnded: () -> Unit = {}
    private val animatorSet = AnimatorSet()

    fun animateChildViews(
        childViews: Collection<View>,
        animatorResourceId: Int,
        totalDurationMilliseconds: Long,
        delayPercentage: Float,
    ) {
        // Runs at most once per instance: once the set holds animators, later layout passes return
        // here. With an empty child list nothing is added, so the next pass tries again.
        if (animatorSet.childAnimations.isNotEmpty()) return

        // Because the step is this duration times the fraction, each child starts about
        // totalDurationMilliseconds / childViews.size after the previous one.
        val defaultChildAnimationDurationMilliseconds =
            (totalDurationMilliseconds / (childViews.size * delayPercentage)).toLong()
        val childAnimationDelayMilliseconds =
            (defaultChildAnimationDurationMilliseconds * delayPercentage).toLong()
        val animators = ArrayList<Animator>(childViews.size)
        var nextAnimationStartDelayMilliseconds = 0L
        for ((index, view) in childViews.withIndex()) {
            val (startDelayMilliseconds, durationMilliseconds) =
                (view.layoutParams as? StaggeredLayoutParams)?.run {
                    // An explicit start delay also shifts the delays of the following children
                    startDelay().takeIf { it != -1L }?.let { nextAnimationStartDelayMilliseconds = it }
                    Pair(
                        nextAnimationStartDelayMilliseconds,
                        duration().takeIf { it != -1L } ?: defaultChildAnimationDurationMilliseconds
                    )
                } ?: Pair(nextAnimationStartDelayMilliseconds, defaultChildAnimationDurationMilliseconds)

            val animator = AnimatorInflater.loadAnimator(view.context, animatorResourceId).apply {
                this.startDelay = startDelayMilliseconds
                duration = durationMilliseconds
                setTarget(view)
                // Only the final child in iteration order gets the listener, which receives this
                // instance.
                if (index == childViews.size - 1) {
                    addListener(
                        StaggeredAnimatorListener(this@StaggeredLayoutImpl)
                    )
                }
            }
            // With a step of 100 ms and the second child declaring a 500 ms start delay, the
            // children start at 0, 500 and 600 ms.
            nextAnimationStartDelayMilliseconds += childAnimationDelayMilliseconds
            animators += animator
        }

        animators.forEach {
            it.apply {
                start()
                end()
            }
        }

        animatorSet.run {
            playTogether(animators)
            start()
        }
    }
}
