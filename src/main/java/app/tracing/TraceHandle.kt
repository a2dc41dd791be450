package app.tracing

/** One running performance trace. */
interface TraceHandle {
    fun start()

    fun stop()
}
