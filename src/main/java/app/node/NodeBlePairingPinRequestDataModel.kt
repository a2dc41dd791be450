/*
 * Request model pairing a node ID with its BLE pairing token.
 */
package app.node

data class NodeBlePairingPinRequestDataModel(
    val nodeId: String,
    val blePairingToken: String
)
