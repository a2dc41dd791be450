package kj

/**
 * Asks for the port forward of the device [id] (its MAC address) whose external port is [portToForward].
 */
data class PortReservationRequest(
    val id: String,
    val portToForward: Int
)
