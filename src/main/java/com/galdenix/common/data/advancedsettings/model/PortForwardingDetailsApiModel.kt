/*
 * One port forwarding rule: an external port mapped to an internal port for a protocol.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class PortForwardingDetailsApiModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: NetworkProtocolApiModel
)
