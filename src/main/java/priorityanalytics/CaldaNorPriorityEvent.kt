package priorityanalytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/**
 * Analytics event reporting a tap on the traffic-priority details screen, with the kind of row tapped
 * (CaldaNorPriorityFragment, and CaldaNorPriorityNavigator under the name NetworkPriorityEvent), in the style of the
 * settings events.
 */
sealed class CaldaNorPriorityEvent(private val option: String) : AnalyticsEvent {

    override val name: String = "Traffic Priority Details - Tap"

    override fun properties() = EventProperties(Pair("option", option))

    object CaldaNorPriority : CaldaNorPriorityEvent("automated")

    object Category : CaldaNorPriorityEvent("category")

    object PersonOpened : CaldaNorPriorityEvent("person")

    object DeviceOpened : CaldaNorPriorityEvent("device")
}

/** Analytics event reporting that the traffic-priority details screen was shown. */
object CaldaNorPriorityScreenEvent : AnalyticsEvent {

    override val name: String = "Traffic Priority Details - Screen"
}
