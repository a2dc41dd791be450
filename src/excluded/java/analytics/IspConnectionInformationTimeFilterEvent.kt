package analytics

import eventproperties.EventProperties

/**
 * Extends AdaptTapEvent but reports under an ISP Network Details name; the time range is sent
 * through its toString.
 */
data class ConnectionInformation(
    val timePeriod: TimeRange
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent(name = "ISP Network Details - Tap - Connection info - Time filter") {

    override fun toProperties(): EventProperties {
        return EventProperties(
            Pair("time_period", timePeriod.toString())
        )
    }
}
