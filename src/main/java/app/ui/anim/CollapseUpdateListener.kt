package app.ui.anim

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View

/**
 * An animation listener for when views are being collapsed
 * @param animator the value animator
 * @param view the view to animate
 * @param onComplete called once the view has been collapsed and hidden
 */
class CollapseUpdateListener(
    private val animator: ValueAnimator,
    private val view: View,
    private val onComplete: () -> Unit,
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value is read from the constructor's animator, and the cast requires an int
        // animator.
        val value = animator.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
        // The view is hidden only on the final frame, after its height reaches the end value.
        if (animation.animatedFraction == 1f) {
            view.visibility = View.GONE
            onComplete()
        }
    }
}
