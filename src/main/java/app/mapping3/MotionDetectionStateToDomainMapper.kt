/*
 * Maps the presentation motion status back to the on/off detection state used in the domain. Only
 * Idle turns detection off.
 */
package app.mapping3

import device.room.motion.MotionDetectionState
import device.room.motion.MotionDetectionState.MotionDetectionDisabled
import device.room.motion.MotionDetectionState.MotionDetectionEnabled
import mapper.DomainMapper
import app.motion2.MotionStatus

class MotionDetectionStateToDomainMapper :
  DomainMapper<MotionStatus, MotionDetectionState>() {

  override fun map(input: MotionStatus): MotionDetectionState {
    return when (input) {
      is MotionStatus.Detecting, MotionStatus.Stopped -> MotionDetectionEnabled
      MotionStatus.Idle -> MotionDetectionDisabled
    }
  }
}
