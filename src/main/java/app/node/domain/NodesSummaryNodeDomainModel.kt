/*
 * Summarizes one node: device count, link strength, residential flag and its wired or wireless
 * type.
 */
package app.node.domain

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

data class NodesSummaryNodeDomainModel(
    val id: String,
    val name: String,
    val type: NodeType,
    val connectedDevices: Int,
    val strengthType: ConnectionStrengthType,
    val isResidentialGateway: Boolean
) {
    /**
     * Only two singletons exist, so a when over this type is exhaustive.
     */
    sealed class NodeType {
        object Wifi : NodeType()
        object Ethernet : NodeType()
    }
}
