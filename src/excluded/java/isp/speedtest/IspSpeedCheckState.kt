package isp.speedtest

import networkhealth.NetworkSpeedResults

sealed class IspSpeedCheckState {
    object IdleState : IspSpeedCheckState()
    object PendingState : IspSpeedCheckState()
    /**
     * Holds the elapsed running time in milliseconds.
     */
    data class Running(val runningTimeInMilliseconds: Long) : IspSpeedCheckState()
    data class Completed(val result: NetworkSpeedResults) : IspSpeedCheckState()
}
