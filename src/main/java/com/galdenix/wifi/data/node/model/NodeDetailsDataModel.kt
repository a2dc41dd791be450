/*
 * Holds the serializable details of one node, such as its connection state, health, addresses,
 * attached devices and capabilities, plus one property derived from its model type.
 */
package com.galdenix.wifi.data.node.model

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.model.DevicePodAssociationDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * No constructor parameter has a default, so decoding fails unless every field is present;
 * isTelreTia has only a getter and no backing field, so it is never serialized.
 */
@Serializable
data class NodeDetailsDataModel(
    val id: String,
    val serialNumber: String,
    val isConnected: Boolean,
    val model: NodeModelType,
    val name: String,
    val nickname: String,
    val totalConnectedDevices: Int,
    val connectionHealth: ConnectionHealthDataModel,
    val connectionStateChangedAt: LocalDateTime,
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
    val devices: List<DeviceDataModel>,
    val nodeAssociation: List<DevicePodAssociationDataModel>,
    val isResidentialGateway: Boolean,
    val isGateway: Boolean,
    val ethernetLan: EthernetLanDataModel,
    val capabilities: TorsaDexDataModel,
) {

    val isTelreTia: Boolean
        get() {
            // Recomputed on each access and true only for these three model values; any other
            // model gives false.
            return model == NodeModelType.TelreTia ||
                    model == NodeModelType.TelreTiaAx ||
                    model == NodeModelType.TelreTia6E
        }
}
