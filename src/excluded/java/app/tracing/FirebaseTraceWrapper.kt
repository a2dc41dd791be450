/*
 * Adapts a Firebase Performance trace to TraceHandle, starting it on construction and forwarding
 * start and stop.
 */
package app.tracing

import com.google.firebase.perf.metrics.Trace

class FirebaseTraceWrapper(private val trace: Trace) : TraceHandle {

    init {
        trace.start()
    }

    override fun start() {
        trace.start()
    }

    override fun stop() {
        trace.stop()
    }


}
