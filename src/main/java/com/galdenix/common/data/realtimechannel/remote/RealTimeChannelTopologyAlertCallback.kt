/*
 * Debounces incoming messages. Each message cancels the pending job and starts a new one on
 * GlobalScope that waits 500 ms, logs the message, then passes it to onMessageCallback. A burst of
 * messages less than 500 ms apart delivers only the last one. The job field is the state shared
 * between calls.
 */
package com.galdenix.common.data.realtimechannel.remote

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.tracing.Logger2
import realtime.MessageListener
import app.logging2.ReportLogEntry

class RealTimeChannelTopologyAlertCallback(
    private val logger: Logger2,
    private val onMessageCallback: suspend (String) -> Unit,
) : MessageListener {
    private var job: Job? = null
    override fun onMessage(message: String) {
        if (job?.isActive == true) {
            if (job?.isActive == true) {
                logger.logMessage("Topology event. High frequency warning. Ignoring one event...")
            }
        } else {
            logger.logMessage("Topology event. High frequency warning. Ignoring one event...")
        }
        // Cancel the pending job so only the latest message is handled after the delay
        job?.cancel(null)
        job = GlobalScope.launch {
            // Example: messages arriving at 0 ms and 300 ms give a single callback at about 800
            // ms, for the second message. The first job is cancelled during its delay, before it
            // logs anything.
            delay(500)
            try {
                logger.log(
                    ReportLogEntry.Factory.create(
                        reportTag = "RealTimeChannelClientCallback",
                        message = "MessageReceived:: Channel: .topologyAlert," +
                                "Message: $message"
                    ),
                )
                onMessageCallback(message)
            } catch (exception: Throwable) {
                logger.logError(
                    ReportLogEntry.Factory.create(
                        reportTag = "RealTimeChannelClientCallback",
                        message = "Failed to handle message",
                    ),
                    exception,
                )
            }
        }
    }
}
