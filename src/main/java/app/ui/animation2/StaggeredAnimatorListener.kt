/*
 * Bridges an Animator to the staggered layout: when the animation ends it calls
 * onLastChildViewAnimationEnded on the layout, and the start, repeat and cancel callbacks do
 * nothing.
 */
package app.ui.animation2

import android.animation.Animator
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLayoutImpl

class StaggeredAnimatorListener(private val layout: StaggeredLayoutImpl) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        layout.onLastChildViewAnimationEnded()
    }

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
