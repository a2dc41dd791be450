/*
 * Network-wide summary for display: counts, gateway and node lists, and the localized time of the
 * last network optimization.
 */
package nodes.summary.presentation

import time.local.LocalizedTime

data class NodesSummaryPresentationModel(
    val nodesCount: Int,
    val connectedDevicesCount: Int,
    val onlineDevicesCount: Int,
    val gatewayNodes: List<NodesSummaryGatewayPresentationModel>,
    val nodes: List<NodesSummaryNodePresentationModel>,
    val lastNetworkOptimizationTime: LocalizedTime
)
