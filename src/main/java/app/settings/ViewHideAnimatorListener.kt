/*
 * Sets the view to gone only when an animation ends. Because a cancelled Animator also reports its
 * end, a cancelled hide still leaves the view gone.
 */
package app.settings

import android.animation.Animator
import android.view.View
import app.ui.view2.gone

class ViewHideAnimatorListener(
    private val view: View,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        view.gone()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
