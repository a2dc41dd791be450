package app.tracing

/**
 * A trace that can have jobs added/removed to it.
 * When there are no longer any jobs, the trace will automatically be stopped.
 */
data class CompositeTrace(
    val trace: TraceHandle,
    val runningJobs: Set<String>,
    val tracesThatTriggerComplete: List<String>
)
