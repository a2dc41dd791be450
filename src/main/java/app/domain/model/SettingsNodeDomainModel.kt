/*
 * Describes one node for the settings screen: its identity, model type, connection strength and
 * Ethernet LAN state.
 */
package app.domain.model

import app.node.domain.EthernetLanDomainModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.node.model.NodeModelType

/**
 * As a data class it compares all eight properties for equality, so two nodes with the same id but
 * different strength or name are not equal.
 */
data class SettingsNodeDomainModel(
    val id: String,
    val name: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionStrengthType,
    val connectionStateChangeAt: Long,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val ethernetLan: EthernetLanDomainModel
)
