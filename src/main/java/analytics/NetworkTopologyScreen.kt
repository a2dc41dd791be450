/*
 * Screen-view event named for the network topology screen.
 */
package analytics

object NetworkTopologyScreen : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent(
    "Network topology - View - Screen"
)
