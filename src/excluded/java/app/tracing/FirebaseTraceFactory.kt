/*
 * Builds trace handles from Firebase Performance: each call creates a new trace under the given
 * name and wraps it in FirebaseTraceWrapper, which starts it at once.
 */
package app.tracing

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance

class FirebaseTraceFactory : TraceFactory {
    override fun createTrace(traceName: String): TraceHandle {
        val firebasePerformance = Firebase.performance
        return with(firebasePerformance) {
            val trace = newTrace(traceName)
            FirebaseTraceWrapper(trace)
        }
    }
}
