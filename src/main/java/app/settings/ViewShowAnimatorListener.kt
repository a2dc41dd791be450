/*
 * Makes the view visible as soon as the animation starts, so it shows while it animates; end,
 * cancel and repeat leave its visibility unchanged.
 */
package app.settings

import android.animation.Animator
import android.view.View
import app.ui.view2.visible

class ViewShowAnimatorListener(
    private val view: View,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        view.visible()
    }
}
