/*
 * Wraps an AnimatedVectorDrawableCompat in DrawableWrapperCompat so it draws as that drawable, and
 * answers Animatable calls by passing start, stop and isRunning on to it. Instances come only from
 * create, which loads the resource; end callbacks are attached afterwards.
 */
package app.animation

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** An animated vector drawable loaded from a resource; registered callbacks run each time a run of its animation ends. */
class AnimatedDrawable private constructor(
    private val vectorDrawable: AnimatedVectorDrawableCompat
) : DrawableWrapperCompat(vectorDrawable), Animatable {

    override fun start() = vectorDrawable.start()

    override fun stop() = vectorDrawable.stop()

    override fun isRunning(): Boolean = vectorDrawable.isRunning

    /**
     * Each call adds another callback and none is removed, so every lambda registered so far runs
     * when a run ends.
     */
    fun registerCallback(onAnimationEnd: (Drawable) -> Unit) {
        vectorDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                onAnimationEnd(drawable)
            }
        })
    }

    companion object {
        /**
         * Static for Java callers; checkNotNull throws IllegalStateException naming resId when the
         * resource can't be loaded as an animated vector.
         */
        @JvmStatic
        fun create(context: Context, @DrawableRes resId: Int): AnimatedDrawable =
            AnimatedDrawable(
                checkNotNull(AnimatedVectorDrawableCompat.create(context, resId)) {
                    "Drawable $resId is not an animated vector"
                }
            )
    }
}
