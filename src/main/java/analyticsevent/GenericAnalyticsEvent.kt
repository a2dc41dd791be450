package analyticsevent

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/**
 * The conditions the home dashboard weighed before asking for an in-app review, one property each.
 */
class GenericAnalyticsEvent(private vararg val parameters: Pair<String, Any?>) : AnalyticsEvent {
    override val name: String = "Home - In App Review Conditions"

    override fun properties() = EventProperties(*parameters)
}
