/*
 * Screen-view event for the network outage graph, tagged with whether its data is still loading.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

data class OutageGraphScreen(
    val isLoading: Boolean
) : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent(
    "Network Outage - View - Outage Graph"
) {
    override fun properties() = EventProperties(Pair("state", if (isLoading) "loading" else "loading_complete"))
}
