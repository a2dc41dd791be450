package app.ui.anim

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup.LayoutParams

/**
 * An animation listener for when views are being expanded
 * @param animator the value animator
 * @param view the view to animate
 * @param onComplete called once the view has been expanded
 */
class ExpandUpdateListener(
    private val animator: ValueAnimator,
    private val view: View,
    private val onComplete: () -> Unit,
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator produces ints, for example ValueAnimator.ofInt(0,
        // 200).
        val value = animator.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        // once the animation has completed, need to reset the
        // layout params height back to wrap_content.
        // Setting it to the end value in the animator may animate
        // child views.
        if (animation.animatedFraction == 1f) {
            layoutParams.height = LayoutParams.WRAP_CONTENT
            onComplete()
        }
        // Layout params are reassigned last so that the WRAP_CONTENT reset on the final frame
        // takes effect in this same update.
        view.layoutParams = layoutParams
    }
}
