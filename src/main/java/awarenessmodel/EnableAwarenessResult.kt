package awarenessmodel

/** Outcome of enabling network awareness when privacy allows it: enabled, or skipped because privacy is on. */
sealed interface EnableAwarenessResult {
    object Success : EnableAwarenessResult

    object Skipped : EnableAwarenessResult
}
