package com.galdenix.onboarding.data.datasource

import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import kotlinx.coroutines.flow.first
import nodesource.NodeSource

/**
 * Checks if the required connection state is met for TelreTia setup.
 */
class TelreTiaRequiredConnectionStateSource(
    private val nodeSource: NodeSource
) {

    /**
     * Checks whether the relevant TelreTia nodes are not all connected.
     *
     * @return false if the only node is a gateway; otherwise true if the TelreTia LTE nodes
     * (or, when there are none, the TelreTia nodes) are not all connected.
     */
    suspend fun isRequiredConnectionState(): Boolean {
        val nodes = nodeSource.get().first().orEmpty().toList()
        val hasGateway = nodes.any { it.isGateway }
        // With only a gateway there is no TelreTia to wait for. A list with no nodes falls through
        // and returns false, because all() is true on an empty list.
        if (hasGateway && nodes.size == 1) {
            // If there's only one node and it's a gateway, we return false
            return false
        }
        val filteredNodes = when {
            // LTE SuperPods take priority, so plain SuperPods are ignored whenever at least one
            // LTE model is present.
            nodes.any { it.model == NodeModelType.TelreTiaLte } -> {
                // If there are TelreTia LTE nodes, only they are checked
                nodes.filter { it.model == NodeModelType.TelreTiaLte }
            }

            else -> {
                // If no TelreTia LTE nodes are present, we filter for TelreTia nodes
                nodes.filter { it.isTelreTia }
            }
        }
        // True when at least one selected node is still disconnected.
        return !filteredNodes.all { it.isConnected }
    }
}
