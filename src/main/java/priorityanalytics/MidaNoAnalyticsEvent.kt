package priorityanalytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/** Analytics event reporting the traffic priority state the settings screen shows. */
sealed class MidaNoAnalyticsEvent(private val state: String) : AnalyticsEvent {

    override val name: String = "Traffic Priority Settings - State"

    override fun properties() = EventProperties(Pair("state", state))

    object Enabled : MidaNoAnalyticsEvent("enabled")

    object Disabled : MidaNoAnalyticsEvent("disabled")
}
