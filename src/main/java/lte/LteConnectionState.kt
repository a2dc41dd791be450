package lte

/**
 * Where turning on the LTE backup stands, as the link state shows it while the app polls. The link-state mapper
 * yields Completed, Idle, Unknown and Failed; the contact-support mappers also name Pending, Offline and Unavailable.
 */
sealed class LteConnectionState {
    object Completed : LteConnectionState()
    object Failed : LteConnectionState()
    object Idle : LteConnectionState()
    object Unknown : LteConnectionState()
    object Pending : LteConnectionState()
    object Offline : LteConnectionState()
    object Unavailable : LteConnectionState()
}
