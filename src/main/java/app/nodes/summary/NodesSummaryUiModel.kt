/*
 * Bundles the nodes summary: title, description, gateway and node lists each with its own show
 * flag, and the last optimization time.
 */
package app.nodes.summary

import time.local.LocalizedTime

data class NodesSummaryUiModel(
    val title: String,
    val description: String,
    val gatewayNodes: List<NodesSummaryGatewayUiModel>,
    val showGatewayNodes: Boolean,
    val nodes: List<NodesSummaryNodeUiModel>,
    val showNodes: Boolean,
    val lastNetworkOptimizationTime: LocalizedTime
)
