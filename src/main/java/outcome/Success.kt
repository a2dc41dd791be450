package outcome

/** A call that ended with [data]. */
data class Success<out T>(val data: T) : Outcome<T>()
