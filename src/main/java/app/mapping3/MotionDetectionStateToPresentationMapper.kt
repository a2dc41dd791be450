package app.mapping3

import device.room.motion.MotionDetectionState
import device.room.motion.MotionDetectionState.MotionDetectionDisabled
import device.room.motion.MotionDetectionState.MotionDetectionEnabled
import app.mapping4.PresentationMapper
import app.motion2.MotionStatus

/**
 * Enabled maps to Paused, not Started; Started only comes from live sources via
 * SelsaDexStateMapper.
 */
class MotionDetectionStateToPresentationMapper :
  PresentationMapper<MotionDetectionState, MotionStatus>() {

  override fun map(input: MotionDetectionState): MotionStatus {
    // Exhaustive over MotionDetectionState, so a new state fails compilation here.
    return when (input) {
      MotionDetectionDisabled -> MotionStatus.Idle
      MotionDetectionEnabled -> MotionStatus.Detecting.Paused
    }
  }
}
