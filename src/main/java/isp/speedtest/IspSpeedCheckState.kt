/*
 * Speed check states: only running carries elapsed milliseconds, and only completed carries
 * results.
 */
package isp.speedtest

import networkhealth.NetworkSpeedResults

sealed class IspSpeedCheckState {
    object IdleState : IspSpeedCheckState()
    object PendingState : IspSpeedCheckState()
    data class RunningState(val runningTimeInMilliseconds: Long) : IspSpeedCheckState()
    data class CompletedState(val result: NetworkSpeedResults) : IspSpeedCheckState()
}
