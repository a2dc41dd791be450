/*
 * Sends each analytics call to every vendor from the provider, calling them one after another in
 * the collection's iteration order.
 */
package app.analytics6

import app.util.map.AnalyticsEvent2
import app.util.map.AnalyticsEvent3

internal class AnalyticsReporterImpl(vendorsProvider: AnalyticsVendorsProvider) : AnalyticsReporter {
    /**
     * The provider's vendors property is read only once, when the object is built; if that
     * collection is empty, every method does nothing.
     */
    private val reporters: Collection<AnalyticsVendor> = vendorsProvider.vendors

    override fun identify(userId: String) {
        reporters.forEach { it.identify(userId) }
    }

    override fun setUserProperties(properties: AnalyticsEvent3) {
        reporters.forEach { it.setUserProperties(properties) }
    }

    override fun setSessionProperties(properties: AnalyticsEvent2) {
        reporters.forEach { it.setSessionProperties(properties) }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // If a vendor throws, forEach stops, so the vendors after it never receive the event.
        reporters.forEach { it.trackEvent(event) }
    }

    override fun trackScreen(event: AnalyticsEvent) {
        reporters.forEach { it.trackScreen(event) }
    }

    override fun reset() {
        reporters.forEach { it.reset() }
    }

}
