package app.isp.speedhistory

/**
 * What a speed test card shows: idle, waiting to start, running for some time, or done with speeds.
 */
sealed class IspSpeedState {
    object Idle : IspSpeedState()

    object Pending : IspSpeedState()

    data class Running(val runningTimeInMilliseconds: Long) : IspSpeedState()

    data class Completed(val downloadSpeed: Float, val uploadSpeed: Float) : IspSpeedState()
}
