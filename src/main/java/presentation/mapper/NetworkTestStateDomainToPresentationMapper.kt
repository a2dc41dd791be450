package presentation.mapper

import app.networkusage.IspSpeedTestDomainState
import app.mapping4.PresentationMapper
import isp.speedtest.IspAutoRunSpeedTestState as SpeedTestState

class NetworkTestStateDomainToPresentationMapper : PresentationMapper<Any, IspSpeedTestDomainState>() {
    /**
     * Enabled always maps with false as its second argument (no change in flight); the when has no
     * else branch, so a new SpeedTestState fails to compile here.
     */
    override fun map(input: Any): IspSpeedTestDomainState = when (val state = input as SpeedTestState) {
        SpeedTestState.Hidden -> IspSpeedTestDomainState.Idle
        is SpeedTestState.Enabled -> IspSpeedTestDomainState.Loading(state.isEnabled, false)
        SpeedTestState.BasicMode -> IspSpeedTestDomainState.BasicMode
        SpeedTestState.Disabled -> IspSpeedTestDomainState.Disabled
    }
}
