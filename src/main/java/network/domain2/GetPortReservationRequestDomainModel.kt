/*
 * Request value that looks up a reservation by device MAC address and external port number.
 */
package network.domain2

data class GetPortReservationRequestDomainModel(
    val deviceMacAddress: String,
    val externalPortNumber: Int,
)
