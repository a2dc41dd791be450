/*
 * Holds a network name, its device names and a password for presentation.
 */
package gateway.model

data class GatewayNetworkPresentationModel(
    val name: String,
    val deviceNames: Collection<String>,
    val password: String
)
