/*
 * Translates the data-layer speed test state into the ISP domain's speed-check state. The injected
 * results mapper is used only to convert the result carried by the Completed case.
 */
package app.speedcheck.mapping

import mapper.DomainMapper
import ralsalor.NetworkSpeedResultsMapper as NetworkSpeedResultsDataToDomainMapper
import app.speedtest.model.NetworkSpeedTestState
import isp.speedtest.IspSpeedCheckState

class SpeedCheckStateToDomainMapper(private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsDataToDomainMapper) :
    DomainMapper<NetworkSpeedTestState, IspSpeedCheckState>() {
    override fun map(input: NetworkSpeedTestState): IspSpeedCheckState {
        // Because this when is an expression with no else branch, each new NetworkSpeedTestState
        // subtype needs its own branch here.
        return when (input) {
            is NetworkSpeedTestState.Completed -> {
                val ispSpeedResult = networkSpeedResultsDataToDomainMapper.toDomain(input.result)
                IspSpeedCheckState.CompletedState(ispSpeedResult)
            }
            // Stopped becomes PendingState, so a finished or never-started check appears as
            // pending in the domain.
            NetworkSpeedTestState.Stopped -> IspSpeedCheckState.PendingState
            NetworkSpeedTestState.Idle -> IspSpeedCheckState.IdleState
            is NetworkSpeedTestState.Running -> IspSpeedCheckState.RunningState(input.runningTimeInMilliseconds)
        }
    }

}
