/*
 * A tap event for the ISP details' auto-check card, carrying the toggle's state as on or off.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

class AutoCheckIspSection(@JvmField val isEnabled: Boolean) :
    AnalyticsEvent.AdaptEvent.AdaptTapEvent("ISP Network Details - Tap - Auto check section") {

    override fun properties() = EventProperties(
        Pair("card", "autocheck_info"),
        Pair("action", "toogle_" + if (isEnabled) "on" else "off")
    )

    /**
     * Equality and the hash (1 or 0) depend only on isEnabled.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is AutoCheckIspSection && isEnabled == other.isEnabled)

    override fun hashCode(): Int = if (isEnabled) 1 else 0

    override fun toString(): String = "AutoCheckIspSpeed(isEnabled=$isEnabled)"
}
