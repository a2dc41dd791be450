/*
 * Listens to an animation and reacts only when it ends, calling updateAnimationState(false, false)
 * on the dialog it was built with; the start, repeat and cancel callbacks do nothing.
 */
package app.onboarding.navargs

import android.animation.Animator
import com.galdenix.node.onboarding.ui.addnodes.WaitingForLteConfigurationDialog

class LteConfigurationAnimatorListener constructor(
    private val dialog: WaitingForLteConfigurationDialog
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        this.dialog.updateAnimationState(false, false)
    }
}
