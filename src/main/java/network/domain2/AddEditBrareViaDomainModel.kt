/*
 * Immutable value grouping a MAC address, IP address, name, port-forwarding list, reservation flag
 * and optional subnet.
 */
package network.domain2

data class AddEditBrareViaDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: List<PortForwardingDetailsDomainModel>,
    val reservationExists: Boolean,
    val ipSubnet: String?,
)
