/*
 * Picks a detecting status from live sources only: any active source gives Started, anything else
 * gives Paused. This mapper never returns Idle or Stopped.
 */
package app.mapping3

import app.mapping4.PresentationMapper
import app.motion.model.LiveMotionSourcesState
import app.motion2.MotionStatus

class SelsaDexStateMapper : PresentationMapper<LiveMotionSourcesState, MotionStatus>() {

  override fun map(input: LiveMotionSourcesState): MotionStatus {
    return when {
      // A state with only recent sources, or none at all, still falls through to Paused.
      input.activeSources.isNotEmpty() -> MotionStatus.Detecting.Started
      else -> MotionStatus.Detecting.Paused
    }
  }
}
