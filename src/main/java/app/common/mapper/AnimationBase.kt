package app.common.mapper

import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * The view properties a spring animation can drive, and the listeners it reports its progress to.
 */
abstract class AnimationBase {

    /** A view property a spring moves, backed by the matching androidx dynamic-animation property. */
    class AnimationProperty(internal val viewProperty: DynamicAnimation.ViewProperty)

    /** Receives every new value of a running spring. */
    interface UpdateListener {
        fun onUpdate(value: Float)
    }

    /** Told once when a spring comes to rest. */
    interface EndListener {
        fun onAnimationEnd()
    }

    companion object {
        @JvmField
        val TRANSLATION_X = AnimationProperty(DynamicAnimation.TRANSLATION_X)

        @JvmField
        val TRANSLATION_Y = AnimationProperty(DynamicAnimation.TRANSLATION_Y)
    }
}
