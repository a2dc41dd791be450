/*
 * Screen-view event named for the network topology's more-options sheet.
 */
package analytics

object NetworkTopologyMoreOptionSheet :
    AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent("Network topology - View - More option sheet")
