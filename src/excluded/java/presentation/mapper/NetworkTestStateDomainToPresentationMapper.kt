package presentation.mapper

import app.networkusage.IspSpeedTestDomainState
import app.mapping4.PresentationMapper
import isp.speedtest.SpeedTestState

class NetworkTestStateDomainToPresentationMapper : PresentationMapper<Any, IspSpeedTestDomainState>() {
    /**
     * Failed always maps with false as its second argument; the when has no else branch, so a new
     * SpeedTestState fails to compile here.
     */
    override fun map(input: Any): IspSpeedTestDomainState = when (val state = input as SpeedTestState) {
        SpeedTestState.Idle -> IspSpeedTestDomainState.Idle
        is SpeedTestState.Failed -> IspSpeedTestDomainState.Failed(state.error, false)
        SpeedTestState.Running -> IspSpeedTestDomainState.InProgress
    }
}
