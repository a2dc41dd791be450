/*
 * Immutable speed-history screen state: past results, current speed-check state, and a start-test
 * flag that defaults to disabled.
 */
package cellular.state

import app.valranor.contract.ViewState
import app.isp.speedhistory.IspSpeedState
import lte.usage.LteSpeedResult

data class LteNetworkSpeedHistoryViewState(
    val lteSpeedResults: Collection<LteSpeedResult> = emptyList(),
    val speedCheckState: IspSpeedState = IspSpeedState.Idle,
    val isStartSpeedTestEnabled: Boolean = false
    ) : ViewState
