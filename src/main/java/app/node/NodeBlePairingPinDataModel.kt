/*
 * Holds a node's ID together with the BLE pairing PIN for that node.
 */
package app.node

data class NodeBlePairingPinDataModel(
    val nodeId: String,
    val blePairingPin: String
)
