/*
 * One port forwarding rule mapping an external port to an internal port under a protocol.
 */
package network.domain2

data class PortForwardingDetailsDomainModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: PortForwardingProtocol
)
