package t41

/** The action label of an event row: the cloud's protected events offer none. */
sealed class SecurityEventAction {
    object None : SecurityEventAction()
}
