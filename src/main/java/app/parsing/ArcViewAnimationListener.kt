package app.parsing

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.ArcView

/**
 * An animation listener that will handle each animation step which is needed to display the arc view in the current state
 */
class ArcViewAnimationListener(private val arcView: ArcView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        arcView.setValue(animator.animatedValue as Float)
        arcView.invalidate()
    }
}
