/*
 * Each call finds the usage history graph inside the given last-30-days card by resource id;
 * nothing is cached, so every invoke repeats the lookup.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import com.galdenix.wifi.ui.cellular.networkusage.graph.LteLast30DaysNetworkUsageHistoryGraph
import com.plumewifi.plume.R

internal class LteLast30DaysNetworkUsageGraphView(
    private val card: LteNetworkLast30DaysUsageHistoryCard
) : () -> LteLast30DaysNetworkUsageHistoryGraph {
    override fun invoke(): LteLast30DaysNetworkUsageHistoryGraph = card.findViewById(R.id.lte_last30days_network_usage_history_graph)
}
