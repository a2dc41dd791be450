/*
 * Serializable holder for a single BLE pairing PIN string, decoded with kotlinx.serialization.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NodeBlePairingPinResponseApiModel")
data class NodeBlePairingPinResponseApiModel(
    val blePairingPin: String
)
