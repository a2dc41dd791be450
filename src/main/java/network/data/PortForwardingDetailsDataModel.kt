package network.data

import network.domain2.PortForwardingProtocol

/**
 * One port forward of a reserved device, as the data layer reads it.
 */
data class PortForwardingDetailsDataModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: PortForwardingProtocol
)
