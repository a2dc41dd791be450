/*
 * Copies each animation frame's value onto the summary view's alpha, so a ValueAnimator can fade
 * it.
 */
package priority.animation

import android.animation.ValueAnimator
import android.view.View

class PrioritySummaryAlphaUpdater(
    private val prioritySummaryView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator yields Float values, as ValueAnimator.ofFloat does.
        val alpha = animation.animatedValue as Float
        prioritySummaryView.alpha = alpha
    }
}
