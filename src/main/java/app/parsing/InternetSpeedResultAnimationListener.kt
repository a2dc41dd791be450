/*
 * Posts each animation frame's value as text to the holder's view; get() is checked again inside
 * the post because it may return null by the time the runnable runs.
 */
package app.parsing

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.InternetSpeedResultView

class InternetSpeedResultAnimationListener(private val holder: InternetSpeedResultView.SpeedTextHolder) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.textView.get()?.post {
            holder.textView.get()?.text = animation.animatedValue.toString()
        }
    }
}
