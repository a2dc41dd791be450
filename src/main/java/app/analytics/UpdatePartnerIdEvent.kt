package app.analytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/** Reports the partner id of the signed-in customer (sent before the partner configuration is refreshed). */
class UpdatePartnerIdEvent(private vararg val parameters: Pair<String, Any?>) : AnalyticsEvent {
    override val name: String = "Update Partner Id"

    override fun properties() = EventProperties(*parameters)
}
