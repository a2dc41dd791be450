/*
 * Swaps the acknowledgement view for the summary view in one AnimatorSet: the acknowledgement
 * fades and collapses together, then the summary fades in, each animator driving its view through
 * an updater.
 */
package priority.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

/**
 * Swaps the priority acknowledgement view for the priority summary: the acknowledgement fades out
 * and collapses while the summary fades in.
 */
class AcknowledgementAnimation {

    fun makeAnimation(priorityAcknowledgementView: View, prioritySummaryView: View) {
        val acknowledgementFade = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(PriorityAcknowledgementAlphaUpdater(priorityAcknowledgementView))
        }
        // The height is read at call time, so a view not yet laid out (height 0) does not collapse
        // at all.
        val acknowledgementCollapse = ValueAnimator.ofInt(priorityAcknowledgementView.height, 0).apply {
            addUpdateListener(PriorityAcknowledgementHeightUpdater(priorityAcknowledgementView))
        }
        val summaryFade = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(PrioritySummaryAlphaUpdater(prioritySummaryView))
        }
        AnimatorSet().apply {
            // The 300 ms applies to each child animator, and the summary fade plays after the
            // first pair, so the whole swap takes 600 ms.
            duration = ANIMATION_DURATION_MILLIS
            play(acknowledgementFade).with(acknowledgementCollapse)
            play(summaryFade).after(acknowledgementFade)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The summary starts at alpha 0 so it stays invisible during the first 300 ms,
                    // until its own fade begins.
                    prioritySummaryView.alpha = 0f
                    prioritySummaryView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    priorityAcknowledgementView.visibility = View.GONE
                }
            })
            start()
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MILLIS = 300L
    }
}
