/*
 * Keeps named traces in a map and stops each one when its job set empties or when a trace it lists
 * as a trigger stops. startTrace stores a trace with no jobs. addJob and removeJob rebuild the
 * stored entry with an updated job set, and stopTrace stops the handle, cascades to dependent
 * traces and drops the entry. cancelTrace drops an entry without stopping it. With a null factory
 * nothing is stored, so the later calls find nothing.
 */
package app.tracing

import com.galdenix.common.AtomicMutableMap
import com.galdenix.common.logger.getGlobalLogger

class TraceManager(private val traceFactory: TraceFactory?) : TraceLogger {
    private val traces = AtomicMutableMap<String, CompositeTrace>()

    override fun startTrace(
        traceName: String,
        tracesThatTriggerComplete: List<String>
    ) {
        val trace = traceFactory?.createTrace(traceName)
        if (trace != null) {
            logMessage("Starting the trace `$traceName`")
            storeTrace(traceName, emptyList(), trace, tracesThatTriggerComplete)
            trace.start()
        } else {
            logMessage("Trace not started `$traceName`")
        }
    }

    override fun addJob(traceName: String, jobName: String) {
        val trace = findTrace(traceName)
        if (trace != null) {
            logMessage("job ($jobName) added to the trace `$traceName`")
            // Set addition keeps job names unique, so adding the same job twice still needs only
            // one removeJob.
            val jobs = trace.runningJobs + jobName
            storeTrace(traceName, jobs, trace.trace, trace.tracesThatTriggerComplete)
        }
    }

    override fun removeJob(traceName: String, jobName: String) {
        val trace = findTrace(traceName)
        if (trace != null) {
            logMessage("job ($jobName) removed from the trace `$traceName`")
            // A name that was never added still stops a trace that has no jobs; e.g. startTrace
            // then removeJob with any name stops it at once, while with other jobs running an
            // unknown name changes nothing.
            if (trace.runningJobs.contains(jobName)) {
                val remainingJobs = trace.runningJobs.toMutableSet()
                remainingJobs.remove(jobName)
                storeTrace(traceName, remainingJobs, trace.trace, trace.tracesThatTriggerComplete)
                if (remainingJobs.isEmpty()) {
                    logMessage("job $jobName was last - Removing $traceName")
                    stopTrace(traceName)
                }
            } else if (trace.runningJobs.isEmpty()) {
                logMessage("job $jobName wasn't there - no more jobs... Removing $traceName")
                stopTrace(traceName)
            }
        } else {
            logMessage("job $jobName not removed - could not find trace $traceName")
        }
    }

    override fun stopTrace(traceName: String) {
        val trace = findTrace(traceName)
        if (trace != null) {
            trace.trace.stop()
            logMessage("Stopping the trace `$traceName`")
            // Stopping cascades: if B lists A in tracesThatTriggerComplete, stopping A also stops
            // B and, in turn, any trace that B triggers.
            traces.keys.forEach { otherTraceName ->
                val triggerList = traces[otherTraceName]?.tracesThatTriggerComplete
                if (triggerList != null && traceName in triggerList) {
                    logMessage("Stopping the related trace `$otherTraceName`")
                    stopTrace(otherTraceName)
                }
            }
        }
        // Runs even when no entry was found, so an unknown name removes nothing.
        traces.remove(traceName)
    }

    /**
     * Unlike stopTrace, the handle is never stopped and dependent traces keep running.
     */
    override fun cancelTrace(traceName: String) {
        if (traces.containsKey(traceName)) logMessage("Cancelling the trace `$traceName`")
        traces.remove(traceName)
    }

    private fun findTrace(traceName: String): CompositeTrace? {
        return traces[traceName]
    }

    private fun logMessage(message: String) {
        getGlobalLogger().debug("Trace local: $message")
    }

    private fun storeTrace(
        traceName: String,
        runningJobs: Collection<String>,
        trace: TraceHandle,
        tracesThatTriggerComplete: List<String>
    ) {
        // Each store replaces the whole entry with a new CompositeTrace and a copied job set,
        // keeping the same handle and trigger list.
        traces[traceName] = CompositeTrace(trace, runningJobs.toMutableSet(), tracesThatTriggerComplete)
    }
}
