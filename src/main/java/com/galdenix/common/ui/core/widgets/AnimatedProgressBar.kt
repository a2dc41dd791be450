/*
 * Animates a determinate progress bar between values with a decelerating ObjectAnimator and emits
 * on animationEndObservable whenever an animation ends. Caller units are scaled by 100 internally:
 * setMax stores the caller's max and gives the base bar max*100, and each animation targets
 * newProgress*100. For example, setMax(10) then setProgressAnimated(3) animates progress from its
 * current value to 300 of 1000.
 */
package com.galdenix.common.ui.core.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.plumewifi.plume.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnimatedProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ProgressBar(context, attributeSet) {

    var durationMillis: Long
    /**
     * PublishSubject, so subscribers only see animation ends that happen after they subscribe.
     */
    private val animationEndSubject = PublishSubject.create<Any>()
    val animationEndObservable: Observable<Any> get() = animationEndSubject.hide()
    var animator: ObjectAnimator? = null
        private set

    var hasStartingValue: Boolean = false
    // Max as given by callers; the underlying progress bar works in hundredths of it.
    private var max: Int = 0

    init {
        isIndeterminate = false
        durationMillis = resources.getInteger(R.integer.animation_duration_regular).toLong()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun setMax(max: Int) {
        this.max = max
        super.setMax(max * 100)
    }

    fun setProgressAnimated(newProgress: Int) {
        var newProgress = newProgress
        // With a starting value, zero is drawn as 1 of 40: the base max becomes 4000 and progress
        // animates to 100. Otherwise the base max is restored from the caller's value.
        if (hasStartingValue && newProgress == 0) {
            super.setMax(40 * 100)
            newProgress = 1
        } else if (max != 0) {
            setMax(max)
        }

        // Cancelling a running animator also ends it, so the previous animation emits on
        // animationEndObservable before the new one starts.
        animator?.cancel()
        animator = ObjectAnimator
            .ofInt(this, "progress", progress, newProgress * 100)
            .apply {
                duration = durationMillis
                interpolator = DecelerateInterpolator()
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animationEndSubject.onNext(Any())
                    }
                })
            }
    }

    fun setReversedProgressAnimated(newProgress: Int) {
        // getMax returns the base bar's scaled max, so a caller max of 10 gives 10 here, and
        // newProgress 3 animates to 7.
        val max = getMax() / 100
        setProgressAnimated(max - newProgress)
    }
}
