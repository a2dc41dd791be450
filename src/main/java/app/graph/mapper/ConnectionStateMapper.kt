/*
 * Translates the ISP speed history state into the speed test state. Download and upload speeds or
 * the running time carry across, Pending becomes NotStarted and Idle becomes Stopped.
 */
package app.graph.mapper

import app.common.mapper2.UiMapper
import app.isp.speed.SpeedTestState
import app.isp.speedhistory.IspSpeedState

class ConnectionStateMapper : UiMapper<IspSpeedState, SpeedTestState>() {
    override fun mapInput(
        input: IspSpeedState
    ) = when (input) {
        is IspSpeedState.Completed -> SpeedTestState.Completed(input.downloadSpeed, input.uploadSpeed)
        IspSpeedState.Pending -> SpeedTestState.NotStarted.INSTANCE
        IspSpeedState.Idle -> SpeedTestState.Stopped.INSTANCE
        is IspSpeedState.Running -> SpeedTestState.Running(input.runningTimeInMilliseconds)
    }
}
