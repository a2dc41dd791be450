/*
 * Describes a node after a rename, like NodeDomainModel but with an online flag instead of
 * gateway, LAN and port-enablement data.
 */
package app.node.domain

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.node.model.NodeModelType

data class RenamedNodeDomainModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionStrengthType,
    val connectionStateChangeAt: Long,
    val isResidentialGateway: Boolean,
    val isOnline: Boolean
)
