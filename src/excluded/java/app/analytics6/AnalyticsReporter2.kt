/*
 * Passes each analytics call unchanged to a wrapped AnalyticsReporter. When no reporter is given,
 * it wraps NoOpAnalyticsReporter, so every call is silently dropped.
 */
package app.analytics6

import app.util.map.AnalyticsEvent2
import app.util.map.AnalyticsEvent3

internal class AnalyticsReporter2(
    private val reporter: AnalyticsReporter = NoOpAnalyticsReporter(),
) {

    fun identify(userId: String) {
        reporter.identify(userId)
    }

    fun setUserProperties(properties: AnalyticsEvent3) {
        reporter.setUserProperties(properties)
    }

    fun setSessionProperties(properties: AnalyticsEvent2) {
        reporter.setSessionProperties(properties)
    }

    fun trackEvent(event: AnalyticsEvent) {
        reporter.trackEvent(event)
    }

    fun trackScreen(event: AnalyticsEvent) {
        reporter.trackScreen(event)
    }

    /**
     * Any clearing of identity or properties happens in the wrapped reporter, not here.
     */
    fun reset() {
        reporter.reset()
    }
}
