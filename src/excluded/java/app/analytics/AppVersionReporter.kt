/*
 * Sends one analytics event holding the app version string, calling both providers afresh on each
 * report call, so the reporter and version are looked up at click time.
 */
package app.analytics

import analytics.AnalyticsReporter
import events.AnalyticsEvent2
import tasks.AppVersionReportTask

internal class AppVersionReporter(
    private val analyticsReporterProvider: () -> AnalyticsReporter,
    private val applicationVersionProvider: () -> String,
) : AppVersionReportTask {

    override fun report() {
        analyticsReporterProvider().trackEvent(
            AnalyticsEvent2(
                "appVersionString" to applicationVersionProvider()
            )
        )
    }

}
