package securityevent

/** What an event's action label does. */
sealed class SecurityEventActionType {
    object None : SecurityEventActionType()

    data class Navigate(val url: String) : SecurityEventActionType()
}
