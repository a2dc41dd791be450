/*
 * Holds one node's identity, model, connection strength with the time it last changed, gateway
 * flags, wired LAN data and whether its Ethernet ports can be enabled.
 */
package app.node.domain

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.node.model.NodeModelType

data class NodeDomainModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionStrengthType,
    val connectionStateChangeAt: Long,
    val isResidentialGateway: Boolean,
    val isGateway: Boolean,
    val ethernetLan: EthernetLanDomainModel,
    val supportsEthernetPortEnablement: Boolean
)
