/*
 * Converts the domain speed check state into its presentation counterpart case by case. It keeps
 * the running time as it is and turns completed results into download and upload speeds.
 */
package speedcheck

import androidx.fragment.app.orZero
import app.isp.speedhistory.IspSpeedState
import app.mapping4.PresentationMapper
import isp.speedtest.IspSpeedCheckState
import networkhealth.NetworkSpeedResults

class IspSpeedCheckStateDomainToPresentationMapper : PresentationMapper<IspSpeedCheckState, IspSpeedState>() {
    override fun map(input: IspSpeedCheckState): IspSpeedState {
        // As an expression this when must cover every state, so a new state type needs its own
        // branch here.
        return when (input) {
            is IspSpeedCheckState.CompletedState -> {
                // Missing or non-successful results fall back to zero speeds
                IspSpeedState.Completed(
                    ((input.result as? NetworkSpeedResults.Results)?.downloadSpeed).orZero(),
                    ((input.result as? NetworkSpeedResults.Results)?.uploadSpeed).orZero()
                )
            }
            IspSpeedCheckState.IdleState -> IspSpeedState.Idle
            IspSpeedCheckState.PendingState -> IspSpeedState.Pending
            is IspSpeedCheckState.RunningState -> IspSpeedState.Running(input.runningTimeInMilliseconds)
        }
    }
}
