/*
 * Converts a MotionStatus into its ConnectionStateColor. Input that is not a MotionStatus throws
 * ClassCastException at the cast. Because the when has no else branch, a new status variant needs
 * a new branch here.
 */
package app.mappers

import app.common.mapper2.UiMapper
import app.motion2.MotionStatus
import connectionstate.ConnectionStateColor

class ConnectionStateColorMapper : UiMapper<Any, ConnectionStateColor>() {

    override fun mapInput(input: Any): ConnectionStateColor =
        when (input as MotionStatus) {
            is MotionStatus.Detecting -> ConnectionStateColor.Detecting
            MotionStatus.Idle -> ConnectionStateColor.Idle
            MotionStatus.Stopped -> ConnectionStateColor.Stopped
        }
}
