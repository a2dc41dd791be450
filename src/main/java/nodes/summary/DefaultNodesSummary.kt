package nodes.summary

import nodes.summary.presentation.NodesSummaryPresentationModel
import time.local.LocalizedTime

/** The nodes summary shown before the first load: no nodes, no devices, never optimized. */
val defaultNodesSummary = NodesSummaryPresentationModel(
    nodesCount = 0,
    connectedDevicesCount = 0,
    onlineDevicesCount = 0,
    gatewayNodes = emptyList(),
    nodes = emptyList(),
    lastNetworkOptimizationTime = LocalizedTime(0L, "")
)
