package app.tracing

/** Creates performance traces by name. */
interface TraceFactory {
    fun createTrace(traceName: String): TraceHandle
}
