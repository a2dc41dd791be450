/*
 * Holds the details of one network node for display: identifiers, firmware, MAC and IP addresses,
 * connected devices, connection health and node capability flags. It implements
 * java.io.Serializable.
 */
package com.galdenix.wifi.presentation.node.model

import app.model.DeviceItemPresentationModel
import app.model.DeviceStatus
import app.model.EdgeMetadataPresentationModel
import app.model.NodeActionState
import app.model.NodeItem
import java.io.Serializable

data class NodeDetailsPresentationModel(
    val id: String,
    val firmwareVersion: String,
    val macAddress: String,
    val ethernet1Mac: String,
    val radioMac24: String,
    val radioMac50: String,
    val radioMac50U: String,
    val radioMac50L: String,
    val ip: String,
    val wanIp: String,
    val name: String,
    val isSignalStrengthVisible: Boolean,

    @Transient
    val devices: List<DeviceItemPresentationModel>,
    @Transient
    val connectionHealth: DeviceStatus,
    val nodeFrequencyDisplayName: EdgeMetadataPresentationModel,
    val nodeAssociation: List<NodeItem>,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val ethernetLanPortMode: NodeActionState,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean,
) : Serializable
