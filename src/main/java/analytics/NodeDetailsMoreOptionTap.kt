/*
 * Tap event named for a more-options tap on node details.
 */
package analytics

object NodeDetailsMoreOptionTap : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Node Details - Tap - More option")
