/*
 * Holds one node's full state as an immutable record: its identity and names, model type,
 * connection health and when its connection state last changed, gateway and online flags, LAN and
 * capability data, addresses and MACs, firmware, and the devices attached to it with their
 * associations.
 */
package com.galdenix.wifi.data.node.model

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.model.DevicePodAssociationDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Every property here must itself be serializable for this to work, including the nested data
 * models, NodeModelType and LocalDateTime. None is nullable or has a default, so input missing any
 * field fails to decode.
 */
@Serializable
data class NodeDataModel(
    val id: String,
    val name: String,
    val nickname: String,
    val model: NodeModelType,
    val connectionStrength: ConnectionHealthDataModel,
    val connectionHealthScore: Float,
    val connectionStateChangeAt: LocalDateTime,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val isOnline: Boolean,
    val ethernetLan: EthernetLanDataModel,
    val capabilities: TorsaDexDataModel,
    val serialNumber: String,
    val connectedDevicesCount: Int,
    val ethernet1MacAddress: String,
    val ipAddress: String,
    val publicIpAddress: String,
    val devices: Collection<DeviceDataModel>,
    val firmwareVersion: String,
    val ethernet2MacAddress: String,
    val radioMac24: String,
    val radioMacAddress50U: String,
    val radioMacAddress50L: String,
    val radioMacAddress50: String,
    val radioMacAddress60: String,
    val deviceNodeAssociations: Collection<DevicePodAssociationDataModel>
)
