package app.parsing

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.ArcView

/**
 * An animation listener that will handle each animation step which is needed to display the arc view in the current state
 */
class ArcViewAnimationListener(private val arcView: ArcView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        arcView.apply {
            // The progress is read from the arc view's own animator, not from the callback argument
            currentValue = valueAnimator!!.animatedValue as Float
            invalidate()
        }
    }
}
