package reporting

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent2 as SessionProperties
import app.util.map.AnalyticsEvent3 as UserProperties

/**
 * One analytics service that the reporter passes events and user data on to.
 */
interface AnalyticsVendor {

    fun logEvent(event: AnalyticsEvent)

    fun trackEvent(event: AnalyticsEvent)

    fun setUserId(userId: String)

    fun setUserProperties(properties: UserProperties)

    fun setSessionProperties(properties: SessionProperties)

    fun reset()
}
