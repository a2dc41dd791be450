package network.data

/**
 * An IP reservation as the data layer reads it: the device, its reserved address and its port forwards.
 */
data class IpReservationDataModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: List<PortForwardingDetailsDataModel>
)
