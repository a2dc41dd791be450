/*
 * Adapt tap event for the ISP connection-info time filter, logging the chosen range's toString
 * under time_period.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

data class ConnectionInformation(
    val timePeriod: TimeRange
) : AnalyticsEvent.AdaptEvent.AdaptTapEvent(name = "ISP Network Details - Tap - Connection info - Time filter") {

    override fun properties(): EventProperties {
        return EventProperties(
            Pair("time_period", timePeriod.toString())
        )
    }
}
