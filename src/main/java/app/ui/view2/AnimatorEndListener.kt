/*
 * Adapts Animator.AnimatorListener to a single callback that fires with true when an animation
 * ends. Start, cancel and repeat events are ignored.
 */
package app.ui.view2

import android.animation.Animator

class AnimatorEndListener(private val onEnd: (Boolean) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd(true)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
