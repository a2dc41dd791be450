/*
 * Tap event for the ISP details' most active devices card, sent with fixed card and action
 * properties.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

object MostActiveDevicesSection : AnalyticsEvent.AdaptEvent.AdaptTapEvent("ISP Network Details - Tap - Most active devices section") {
    override fun properties() = EventProperties(Pair("card", "most_active_devices"), Pair("action", "device_info"))
}
