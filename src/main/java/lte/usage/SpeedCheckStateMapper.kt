/*
 * Translates domain speed check states into ISP speed presentation states, copying a completed
 * result's download and upload speeds and a running check's elapsed time.
 */
package lte.usage

import app.isp.speedhistory.IspSpeedState
import app.mapping4.PresentationMapper
import network.domain.SpeedCheckState

class SpeedCheckStateMapper : PresentationMapper<SpeedCheckState, IspSpeedState>() {
    override fun map(input: SpeedCheckState): IspSpeedState {
        return when (input) {
            is SpeedCheckState.Completed -> IspSpeedState.Completed(
                input.result.downloadSpeed, input.result.uploadSpeed
            )
            SpeedCheckState.Idle -> IspSpeedState.Idle
            // Unstarted maps to Pending, not to Idle.
            SpeedCheckState.Unstarted -> IspSpeedState.Pending
            is SpeedCheckState.Running -> IspSpeedState.Running(
                input.runningTimeInMilliseconds
            )
        }
    }
}
