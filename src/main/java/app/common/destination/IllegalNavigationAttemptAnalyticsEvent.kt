/*
 * Analytics event for a failed navigation, reported under a fixed name with the origin tag and the
 * attempted destination as string properties.
 */
package app.common.destination

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

data class IllegalNavigationAttemptAnalyticsEvent(
    val destinationFrom: String,
    val destinationTo: String
) : AnalyticsEvent {
    override val name: String = "Illegal Navigation Attempt"

    override fun properties(): EventProperties {
        return EventProperties(
            "destinationFrom" to destinationFrom,
            "destinationTo" to destinationTo
        )
    }
}
