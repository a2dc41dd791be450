package reporting

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent2
import app.util.map.AnalyticsEvent3

/**
 * One analytics service that the reporter passes events and user data on to.
 */
interface AnalyticsVendor {

    fun logEvent(event: AnalyticsEvent)

    fun trackEvent(event: AnalyticsEvent)

    fun setUserId(userId: String)

    fun setUserProperties(properties: AnalyticsEvent3)

    fun setSessionProperties(properties: AnalyticsEvent2)

    fun reset()
}
