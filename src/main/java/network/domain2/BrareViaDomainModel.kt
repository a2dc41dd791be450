/*
 * Immutable value pairing a MAC address, IP address and name with port forwarding entries.
 */
package network.domain2

data class BrareViaDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: List<PortForwardingDetailsDomainModel>
)
