package app.devices.ui

/**
 * Represents the overall pause status of the device (e.g., Idle, Timeout, Stopped).
 */
sealed class PauseState {
    object Idle : PauseState()
    object Stopped : PauseState()
    // Use a data class to hold the formatted time string for the timed state.
    data class Timeout(val remainingMinutesText: String) : PauseState()
    object Running : PauseState()
}
