package analytics

import app.util.map.AnalyticsEvent as EventProperties

/**
 * The range the user picked on the outage history's period tabs, as the tab-to-analytics mapper
 * names it.
 */
data class HistoryRangeSelectedEvent(
    val historyRange: HistoryRange
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Network Outage - Tap - History Range") {
    override fun properties() = EventProperties(Pair("range", historyRange.toString()))
}
