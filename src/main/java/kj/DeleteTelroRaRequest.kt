package kj

/**
 * The port forward to remove: the device's MAC address and the forward's external port.
 */
data class DeleteTelroRaRequest(
    val deviceMacAddress: String,
    val externalPort: Int
)
