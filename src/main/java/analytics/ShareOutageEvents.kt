/*
 * Tap event for sharing network outages, reporting the event count and the loading time in
 * milliseconds, both as strings.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

data class ShareOutageEvents(
    val eventCount: Int,
    val loadingDurationInMillis: Long
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Network Outage - Tap - Share") {
    override fun properties() = EventProperties(
        Pair("eventCount", eventCount.toString()),
        Pair("loadingDurationInMillis", loadingDurationInMillis.toString())
    )
}
