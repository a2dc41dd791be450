/*
 * Writes the animator's current Int value into the view's height each frame; when the fraction
 * reaches 1, mode 0 ends with the view GONE, mode 1 with height WRAP_CONTENT, and onComplete runs.
 */
package app.listeners2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class HeightAnimatorUpdateListener(private val valueAnimator: ValueAnimator, private val view: View, private val mode: Int, private val onComplete: () -> Unit) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val height: Int = valueAnimator.animatedValue as Int
        val layoutParams = view.layoutParams

        layoutParams.height = height

        if(mode == 0) view.setLayoutParams(layoutParams)
        if (animator.animatedFraction == 1.0f) {
            if(mode == 0) view.visibility = View.GONE
            else layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onComplete()
        }
        // Mode 1 applies the params after the final switch to WRAP_CONTENT, so the last frame
        // takes effect.
        if(mode == 1) view.setLayoutParams(layoutParams)
    }

}
