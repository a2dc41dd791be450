/*
 * Screen-view event for the network outage list, tagged with whether it is still loading or done.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

data class OutageListScreen(
    val isLoading: Boolean
) : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent(
    "Network Outage - View - Outage List"
) {
    override fun properties() = EventProperties(Pair("state", if (isLoading) "loading" else "loading_complete"))
}
