package app.common.mapper

import androidx.dynamicanimation.animation.SpringForce

/**
 * The force of a spring: where it comes to rest, how stiff it is and how strongly it is damped.
 */
class SpringConfig {

    internal val force = SpringForce()

    var finalPosition: Float
        get() = force.finalPosition
        set(value) {
            force.setFinalPosition(value)
        }

    var stiffness: Float
        get() = force.stiffness
        set(value) {
            force.setStiffness(value)
        }

    var dampingRatio: Float
        get() = force.dampingRatio
        set(value) {
            force.setDampingRatio(value)
        }
}
