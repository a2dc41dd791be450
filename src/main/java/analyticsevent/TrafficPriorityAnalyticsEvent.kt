/*
 * Reports the traffic priority card with one fixed event name and a state property. Each state is
 * a singleton object carrying its own fixed text.
 */
package analyticsevent

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/**
 * The traffic priority home card was shown, reported with the card's state under "state".
 */
sealed class TrafficPriorityAnalyticsEvent(private val state: String) : AnalyticsEvent {
    /**
     * Every subclass shares this name, so analytics can tell the states apart only by the state
     * property.
     */
    override val name: String = "Home - View - Traffic Priority Card"

    /**
     * For example, Enabling sends the single property state = "Enabling".
     */
    override fun properties(): EventProperties = EventProperties("state" to state)

    /**
     * Each state text matches its object's name. Renaming an object leaves the sent value
     * unchanged, while editing its string changes it.
     */
    object Shown : TrafficPriorityAnalyticsEvent("Shown")
    object Disabled : TrafficPriorityAnalyticsEvent("Disabled")
    object Monitoring : TrafficPriorityAnalyticsEvent("Monitoring")
    object Enabled : TrafficPriorityAnalyticsEvent("Enabled")
    object Extending : TrafficPriorityAnalyticsEvent("Extending")
    object Enabling : TrafficPriorityAnalyticsEvent("Enabling")
    object FirstTimeExperience : TrafficPriorityAnalyticsEvent("FirstTimeExperience")
    object Acknowledged : TrafficPriorityAnalyticsEvent("Acknowledged")
    object Expired : TrafficPriorityAnalyticsEvent("Expired")
    object Error : TrafficPriorityAnalyticsEvent("Error")
    object Hidden : TrafficPriorityAnalyticsEvent("Hidden")
}
