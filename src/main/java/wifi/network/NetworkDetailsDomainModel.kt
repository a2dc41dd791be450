/*
 * Describes a network: name, password, device count and access and sharing flags.
 */
package wifi.network

data class NetworkDetailsDomainModel(
    val name: String,
    val password: String,
    val connectedDevicesCount: Int,
    val isNetworkAccessLimited: Boolean,
    val isSharePasswordEnabled: Boolean
)
