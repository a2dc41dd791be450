package priorityanalytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/** Analytics event reporting a tap on the traffic priority switch, with the state asked for. */
sealed class MidaNoToggleAnalyticsEvent(private val action: String) : AnalyticsEvent {

    override val name: String = "Traffic Priority Settings - Tap"

    override fun properties() = EventProperties(Pair("action", action))

    object Enabled : MidaNoToggleAnalyticsEvent("enable")

    object Disabled : MidaNoToggleAnalyticsEvent("disable")
}
