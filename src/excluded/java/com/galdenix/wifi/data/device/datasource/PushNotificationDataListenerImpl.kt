/*
 * Forwards each received push notification to analytics on a background coroutine.
 * onNotificationReceived returns at once; the launched job logs a line, then reports a
 * NotificationReceived event with the title and foreground flag. Any exception thrown inside the
 * job is logged, not passed to the caller.
 */
package com.galdenix.wifi.data.device.datasource

import analytics.AnalyticsReporter
import app.domain.repository.CoroutineDispatchers
import app.logging2.ReportLogEntry
import app.tracing.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pushnotification.PushNotificationDataListener

internal class PushNotificationDataListenerImpl(
    private val coroutineContextProvider: CoroutineDispatchers,
    private val logger: Logger2,
    private val analyticsReporter: AnalyticsReporter
) : PushNotificationDataListener {

    private val logReportCreator: (String) -> ReportLogEntry = { message ->
        ReportLogEntry.create("PushNotificationDataListener", message)
    }

    override fun onNotificationReceived(title: String, isAppInForeground: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.logError(logReportCreator("Failed to handle notification"), throwable)
        }
        // A fresh scope is built on each call and not kept, so nothing here cancels the job and
        // each notification is handled on its own.
        CoroutineScope(coroutineContextProvider.ioContext).launch(exceptionHandler) {
            logger.log(logReportCreator("A notification was received."))
            analyticsReporter.report(
                NotificationEvent.NotificationReceived(
                    title = title,
                    isAppInForeground = isAppInForeground
                )
            )
        }
    }
}
