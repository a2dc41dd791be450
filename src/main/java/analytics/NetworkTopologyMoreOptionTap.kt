/*
 * Tap on the network topology screen's more option, shared single instance.
 */
package analytics

object NetworkTopologyMoreOptionTap : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Network topology - Tap - More option")
