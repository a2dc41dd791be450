/*
 * Request value pairing a MAC address with an IP address, both held as plain strings.
 */
package network.domain2

data class UpdateBrareViaRequestDomainModel(
    val macAddress: String,
    val ipAddress: String
)
