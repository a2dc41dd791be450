/*
 * Tap event for the ISP details' speed-test card, sent with fixed card and action properties.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

object SpeedTestSection : AnalyticsEvent.AdaptEvent.AdaptTapEvent("ISP Network Details - Tap - Speed test section") {
    override fun properties() = EventProperties(Pair("card", "network_speed_graph"), Pair("action", "check_speed_now"))
}
