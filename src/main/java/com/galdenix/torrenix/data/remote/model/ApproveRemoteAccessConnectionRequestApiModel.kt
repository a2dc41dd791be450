/*
 * Serializable request body for approving a remote-access connection, pairing a device MAC with a
 * host address.
 */
package com.galdenix.torrenix.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
internal class ApproveRemoteAccessConnectionRequestApiModel(
    val deviceMac: String,
    @SerialName(value = "value")
    val ipAddress: String,
    @SerialName(value = "type")
    val hostAddressType: HostAddressTypeRequestApiModel,
    val expiresAt: LocalDateTime? = null
)
