/*
 * Carries one update request: a device MAC address and external port alongside a serializable
 * payload holding a name, external and internal ports, and protocol.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * externalPort appears both here and in Payload, and nothing in this class keeps the two equal.
 */
data class UpdateTelroRaRequestApiModel(
    val deviceMacAddress: String,
    val externalPort: Int,
    val payload: Payload
) {
    @Serializable
    data class Payload(
        @SerialName("name") val name: String,
        @SerialName("externalPort") val externalPort: Int,
        @SerialName("internalPort") val internalPort: Int,
        @SerialName("protocol") val protocol: NetworkProtocolApiModel
    )
}
