/*
 * Follower listener that subtracts two constants from the lead value. For example, value 100 with
 * offset 20 and modifier 300 gives −220.
 */
package animation

import app.common.mapper.AnimationBase
import app.common.mapper.SpringDriver

class TopSpringOffsetListener(val topSpring: SpringDriver, val offsetValue: Float, val modifier: Float): AnimationBase.UpdateListener {
    override fun onUpdate(value: Float) {
        offsetValue.let {
            topSpring.position = value - offsetValue - modifier
        }
    }
}
