package analytics

import app.util.map.AnalyticsEvent as EventProperties

/**
 * Written for the build from its caller (the outage history's period tabs): the range the user
 * picked, as the tab-to-analytics mapper names it.
 */
data class HistoryRangeSelectedEvent(
    val historyRange: HistoryRange
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Network Outage - Tap - History Range") {
    override fun properties() = EventProperties(Pair("range", historyRange.toString()))
}
