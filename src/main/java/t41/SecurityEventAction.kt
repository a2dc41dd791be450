package t41

/** The action label of an event row. */
sealed class SecurityEventAction {
    object None : SecurityEventAction()

    data class OpenUrl(val url: String) : SecurityEventAction()
}
