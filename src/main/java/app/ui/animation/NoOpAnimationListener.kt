/*
 * AnimationListener base whose three callbacks do nothing, letting subclasses override only the
 * ones they need.
 */
package app.ui.animation

import android.view.animation.Animation

open class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
