/*
 * Screen-view event named for the ISP network details screen.
 */
package analytics

object IspDetailsScreen : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent("ISP Network Details - View - Screen")
