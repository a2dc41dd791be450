/*
 * Keeps a top view a fixed distance above an animating bottom view. On each frame the follower's
 * position is the lead value minus offsetValue.
 */
package animation

import app.common.mapper.AnimationBase
import app.common.mapper.SpringDriver

class TopSpringListener(val topSpring: SpringDriver, val offsetValue: Float) : AnimationBase.UpdateListener {
    override fun onUpdate(value: Float) {
        offsetValue.let {
            topSpring.position = value - it
        }
    }
}
