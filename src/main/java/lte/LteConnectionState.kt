package lte

/**
 * Where turning on the LTE backup stands, as the link state shows it while the app polls.
 */
sealed class LteConnectionState {
    object Completed : LteConnectionState()
    object Failed : LteConnectionState()
    object Idle : LteConnectionState()
    object Unknown : LteConnectionState()
}
