package com.galdenix.wifi.ui.cellular.networkusage

import com.galdenix.wifi.ui.cellular.networkusage.graph.LteNetworkYearlyUsageHistoryGraph
import com.plumewifi.plume.R

/**
 * Each call finds the yearly usage history graph inside the given yearly card by resource id;
 * nothing is cached, so every invoke repeats the lookup.
 */
internal class LteYearlyUsageHistoryGraphView(
    private val card: LteNetworkYearlyUsageHistoryCard
) : () -> LteNetworkYearlyUsageHistoryGraph {
    override fun invoke(): LteNetworkYearlyUsageHistoryGraph = card.findViewById(R.id.lte_network_yearly_usage_history_graph)
}
