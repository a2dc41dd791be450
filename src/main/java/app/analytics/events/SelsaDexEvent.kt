/*
 * Analytics event that reports an unrecognised source id. The sealed base sets the event name, so
 * UnknownSource carries only its sourceId property.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as AnalyticsProperties

sealed class SelsaDexEvent : AnalyticsEvent {
    override val name: String = "Live Motion - Pubnub - Unknown source"

    data class UnknownSource(val sourceId: String) : SelsaDexEvent() {
        override fun properties() = AnalyticsProperties("sourceId" to sourceId)
    }
}
