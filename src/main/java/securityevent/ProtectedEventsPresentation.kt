package securityevent

/** The events a fetch gives the protected events list: a new first page, or a further page after the shown rows. */
sealed class ProtectedEventsPresentation {
    abstract val events: List<SecurityEventPresentation>

    data class Refresh(override val events: List<SecurityEventPresentation>) : ProtectedEventsPresentation()

    data class Append(override val events: List<SecurityEventPresentation>) : ProtectedEventsPresentation()
}
