/*
 * Applies each animation frame's integer value as the view's layout height, so a ValueAnimator can
 * grow or shrink it.
 */
package priority.animation

import android.animation.ValueAnimator
import android.view.View

class PriorityAcknowledgementHeightUpdater(
    private val priorityAcknowledgementView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an Int animator such as ValueAnimator.ofInt; a Float value fails this cast.
        val height = animation.animatedValue as Int
        priorityAcknowledgementView.layoutParams.apply {
            this.height = height
            // Setting the params back makes the view request a new layout; changing the height
            // field alone is not picked up.
            priorityAcknowledgementView.layoutParams = this
        }
    }
}
