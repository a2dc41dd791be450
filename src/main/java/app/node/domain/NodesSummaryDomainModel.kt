/*
 * Gathers network-wide counts, gateway and node summaries, and the last network optimization time
 * into one value.
 */
package app.node.domain

import time.local.LocalizedTime

data class NodesSummaryDomainModel(
    val nodesCount: Int,
    val connectedDevicesCount: Int,
    val onlineDevicesCount: Int,
    val gatewayNodes: Collection<NodesSummaryGatewayDomainModel>,
    val nodes: Collection<NodesSummaryNodeDomainModel>,
    val lastNetworkOptimizationTime: LocalizedTime
)
