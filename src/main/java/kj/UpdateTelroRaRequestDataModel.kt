/*
 * Pairs a device MAC address with port-forwarding details, whose type is imported under the alias
 * NetworkProtocolData.
 */
package kj

import network.data.PortForwardingDetailsDataModel as NetworkProtocolData

data class UpdateTelroRaRequestDataModel(
    val deviceMacAddress: String,
    val portForwardingDetails: NetworkProtocolData
)
