package analytics

import app.util.map.AnalyticsEvent3
import com.galdenix.common.analytics.vendor.AppAnalyticsVendorsProvider
import reporting.AnalyticsVendor
import reporting.AnalyticsVendorsProvider

/**
 * Forwards each event and the user data to every vendor of the provider, in collection order; built
 * without a provider it has no vendors and reports nowhere.
 */
class AnalyticsReporter @JvmOverloads constructor(
    vendorsProvider: AnalyticsVendorsProvider = AppAnalyticsVendorsProvider(),
) {

    private val vendors: Collection<AnalyticsVendor> = vendorsProvider.vendors

    fun report(event: AnalyticsEvent) {
        vendors.forEach { it.trackEvent(event) }
    }

    fun trackEvent(event: AnalyticsEvent) = report(event)

    fun track(event: AnalyticsEvent) = report(event)

    fun reportEvent(event: AnalyticsEvent) = report(event)

    // AddNodesFragment's form for its screen view.
    fun reportScreenView(event: AnalyticsEvent) = report(event)

    // TalvoVelFragment's form for its screen view.
    fun reportView(event: AnalyticsEvent) = report(event)

    fun setUserId(userId: String) {
        vendors.forEach { it.setUserId(userId) }
    }

    fun setUserProperties(properties: AnalyticsEvent3) {
        vendors.forEach { it.setUserProperties(properties) }
    }

    fun clear() {
        vendors.forEach { it.reset() }
    }
}
