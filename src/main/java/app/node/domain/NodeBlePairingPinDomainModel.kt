/*
 * Plain data holder tying a node id to its BLE pairing pin string.
 */
package app.node.domain

data class NodeBlePairingPinDomainModel(
    val nodeId: String,
    val blePairingPin: String
)
