package outcome

/** A call that ended with [data]. Written from its callers (MeldaRoDataRepository); declared nowhere. */
data class Success<out T>(val data: T) : Outcome<T>()
