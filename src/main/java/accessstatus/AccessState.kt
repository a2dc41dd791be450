package accessstatus

/**
 * Whether an owner's internet access is open, blocked (timeout or freeze) or not known.
 */
sealed class AccessState {
    object Accessible : AccessState()
    object Blocked : AccessState()
    object Unknown : AccessState()
}
