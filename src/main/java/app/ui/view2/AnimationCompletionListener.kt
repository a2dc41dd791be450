/*
 * Loads a Lottie composition into a view and plays it, then reports back through a Boolean
 * callback. When the owning animator's progress is zero, the callback fires at once with false.
 * Otherwise an AnimatorEndListener is attached, and it reports true when playback ends.
 */
package app.ui.view2

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.galdenix.common.extensions.LottieAnimator

class AnimationCompletionListener(
    private val view: LottieAnimationView,
    private val owner: LottieAnimator,
    private val onComplete: (Boolean) -> Unit,
    private val animation: String,
    private val maxProgress: Float
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        // A null result means the load failed, so nothing is played and the callback is never
        // invoked.
        result?.let {
            view.setComposition(it)
            view.setAnimation(animation)
            view.setMaxProgress(maxProgress)
            view.playAnimation()
            // Zero progress skips waiting, so onComplete(false) runs right after playAnimation
            // starts.
            if (owner.progress == 0f) {
                onComplete(false)
            } else {
                val listener = AnimatorEndListener(onComplete)
                view.addAnimatorListener(listener)
            }
        }
    }
}
