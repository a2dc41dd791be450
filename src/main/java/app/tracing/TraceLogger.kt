package app.tracing

/**
 * Performance traces made of jobs: a trace stops when its last job is removed, and stopping it
 * stops the traces that named it in tracesThatTriggerComplete. The other forms are the callers'
 * names for these steps.
 */
interface TraceLogger {
    fun startTrace(traceName: String, tracesThatTriggerComplete: List<String>)

    fun addJob(traceName: String, jobName: String)

    fun removeJob(traceName: String, jobName: String)

    fun stopTrace(traceName: String)

    fun cancelTrace(traceName: String)

    fun startTrace(traceName: String) = startTrace(traceName, emptyList())

    /** Adds the event as a job of the running trace. */
    fun startTrace(traceName: String, event: String) = addJob(traceName, event)

    fun completeTrace(traceName: String, event: String) = removeJob(traceName, event)

    fun stopTrace(traceName: String, jobName: String) = removeJob(traceName, jobName)

    fun trace(traceName: String, jobName: String) = addJob(traceName, jobName)

    fun start(traceTag: String) = startTrace(traceTag)

    fun end(traceName: String) = stopTrace(traceName)

    fun cancel(traceName: String) = cancelTrace(traceName)

    fun trackScreen(traceKey: String) = startTrace(traceKey)

    fun stopScreenTracking(traceKey: String) = stopTrace(traceKey)

    fun startSubTrace(traceName: String, jobName: String) = addJob(traceName, jobName)

    fun stopSubTrace(traceName: String, jobName: String) = removeJob(traceName, jobName)

    /** Starts a trace that completes when the given steps' traces stop. */
    fun logTrace(traceId: String, steps: List<String>) = startTrace(traceId, steps)

    fun logTrace(traceId: String, jobName: String) = addJob(traceId, jobName)

    /** Starts the trace of a screen. */
    fun logScreen(screenName: String) = startTrace(screenName)

    /** Adds a job to the screen's trace. */
    fun logDebug(traceName: String, jobName: String) = addJob(traceName, jobName)

    /** Marks a job of the screen's trace done. */
    fun logEvent(traceName: String, jobName: String) = removeJob(traceName, jobName)
}
