/*
 * Screen-view event named for the node details screen.
 */
package analytics

object NodeDetailsScreen : AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent(
    "Node Details - View - Screen"
)
