/*
 * Screen-view event named for the network outage screen.
 */
package analytics

object SolleRelScreen : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent(
    "Network Outage - View - Screen"
)
