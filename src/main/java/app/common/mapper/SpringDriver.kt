package app.common.mapper

import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Moves one property of a view with a spring (androidx SpringAnimation), from an optional start
 * position to the final position of its [springConfig].
 */
class SpringDriver(view: View, property: AnimationBase.AnimationProperty) {

    constructor(view: View, property: AnimationBase.AnimationProperty, finalPosition: Float) : this(view, property) {
        springConfig.finalPosition = finalPosition
    }

    private val animation = SpringAnimation(view, property.viewProperty)

    var springConfig: SpringConfig = SpringConfig()

    var startPosition: Float = 0f

    /** Without a set start position the spring starts from the property's current value. */
    var startPositionSet: Boolean = false

    /** Setting the position sends the spring towards it, starting the spring if it is at rest. */
    var position: Float
        get() = springConfig.finalPosition
        set(value) {
            animation.setSpring(springConfig.force)
            animation.animateToFinalPosition(value)
        }

    fun addUpdateListener(listener: AnimationBase.UpdateListener) {
        animation.addUpdateListener { _, value, _ -> listener.onUpdate(value) }
    }

    fun addEndListener(listener: AnimationBase.EndListener) {
        animation.addEndListener { _, _, _, _ -> listener.onAnimationEnd() }
    }

    fun addEndListener(callback: AnimationCallbacks.Callback) {
        animation.addEndListener { _, _, _, _ -> callback.onEvent() }
    }

    fun start() {
        animation.setSpring(springConfig.force)
        if (startPositionSet) {
            animation.setStartValue(startPosition)
        }
        animation.start()
    }
}
