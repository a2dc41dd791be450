/*
 * Tap event named for the ISP details' network outage history entry.
 */
package analytics

object SolleRelHistoryTap : AnalyticsEvent.AdaptEvent.AdaptTapEvent("ISP Network Details - Tap - Network outage history")
