/*
 * Makes a follower spring copy the lead spring's value on each frame, with no offset, so chained
 * views move in lockstep.
 */
package animation

import app.common.mapper.AnimationBase
import app.common.mapper.SpringDriver

class SlaveSpringListener(val slaveSpring: SpringDriver) : AnimationBase.UpdateListener {
    override fun onUpdate(value: Float) {
        slaveSpring.position = value
    }
}
