/*
 * Implements every AnalyticsReporter method with an empty body, so each call is accepted and
 * discarded. AnalyticsReporter2 uses it as its default reporter.
 */
package app.analytics6

import app.util.map.AnalyticsEvent2
import app.util.map.AnalyticsEvent3

internal class NoOpAnalyticsReporter : AnalyticsReporter {
    override fun identify(userId: String) {
        //No-op
    }

    override fun setUserProperties(properties: AnalyticsEvent3) {
        //No-op
    }

    override fun setSessionProperties(properties: AnalyticsEvent2) {
        //No-op
    }

    override fun trackEvent(event: AnalyticsEvent) {
        //No-op
    }

    override fun trackScreen(event: AnalyticsEvent) {
        //No-op
    }

    override fun reset() {
        //No-op
    }
}
