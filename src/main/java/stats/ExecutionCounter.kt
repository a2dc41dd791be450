package stats

/** Counts the use case runs started by the executor; the number labels their trace events. */
object ExecutionCounter {
    var count: Int = 0
}
