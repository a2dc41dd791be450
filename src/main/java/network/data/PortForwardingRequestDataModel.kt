package network.data

/**
 * A new port forward for the device with this MAC address.
 */
data class PortForwardingRequestDataModel(
    val deviceMacAddress: String,
    val portForwardingDetails: PortForwardingDetailsDataModel
)
