/*
 * Pairs a device MAC address with the name, ports and protocol of a port forward to create.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

data class CreateTelroRaRequestApiModel(
    val deviceMacAddress: String,
    val payload: Payload
) {
    @Serializable
    data class Payload(
        val name: String,
        val externalPort: Int,
        val internalPort: Int,
        val protocol: NetworkProtocolApiModel
    )
}
