/*
 * Snapshot of one node: identity, model, connection state, health score, firmware, addresses (IP,
 * public IP, ethernet and per-radio MAC strings), connected devices, device associations, gateway
 * flags, ethernet LAN port and capability flags. As a data class, all constructor properties take
 * part in equals, hashCode and copy.
 */
package app.node.domain

import app.device.details.DeviceNodeAssociation
import app.device.models.DeviceDomainModel
import app.wifi.edge.EdgeMetadata
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.node.model.NodeModelType

/**
 * metadata is the only var and can be null, so it may be replaced on a shared instance; that
 * change is seen by every holder and alters its equals and hashCode result.
 */
data class NodeDetailsDomainModel(
    val id: String,
    val serialNumber: String,
    val isConnected: Boolean,
    val model: NodeModelType,
    val name: String,
    val totalConnectedDevices: Int,
    val connectionStrengthType: ConnectionStrengthType,
    val healthScore: Float,
    val firmwareVersion: String,
    val ipAddress: String,
    val publicIpAddress: String,
    val ethernetMacAddress1: String,
    val ethernetMacAddress2: String,
    val radioMacAddress24: String,
    val radioMacAddress50U: String,
    val radioMacAddress50L: String,
    val radioMacAddress50: String,
    val radioMacAddress60: String,
    val devices: List<DeviceDomainModel>,
    var metadata: EdgeMetadata?,
    val nodeAssociation: List<DeviceNodeAssociation>,
    val isGateway: Boolean,
    val residentialGateway: Boolean,
    val ethernetLan: EthernetLanDomainModel,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean,
    val isPeopleCapable: Boolean,
)
