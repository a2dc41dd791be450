/*
 * Tap event named for a node tap on the network topology.
 */
package analytics

object NetworkTopologyNodeTap : AnalyticsEvent.AdaptEvent.AdaptTapEvent("Network topology - Tap - Node")
