/*
 * Holds a network's name, connected device names and encryption key as plain values.
 */
package app.gateway2

data class GatewayNetworkDataModel(
    val name: String,
    val connectedDeviceNames: Collection<String>,
    val encryptionKey: String
)
