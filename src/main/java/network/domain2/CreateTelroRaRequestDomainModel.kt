/*
 * Request value that pairs one device MAC address with a single port-forwarding entry.
 */
package network.domain2

data class CreateTelroRaRequestDomainModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDomainModel,
)
