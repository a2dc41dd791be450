/*
 * Request value pairing a device MAC address with exactly one port forwarding rule.
 */
package network.domain2

data class UpdateTelroRaRequestDomainModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDomainModel
)
