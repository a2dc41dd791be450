/*
 * Serializable request body pairing a node id with its BLE pairing token.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * nodeId is mutable after construction; the token is not.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NodeBlePairingPinRequestApiModel")
data class NodeBlePairingPinRequestApiModel(var nodeId: String, val blePairingToken: String)
