/*
 * Request value that identifies an entry by device MAC address and external port number.
 */
package network.domain2

data class DeleteTelroRaRequestDomainModel(val deviceMacAddress: String, val externalPortNumber: Int)
