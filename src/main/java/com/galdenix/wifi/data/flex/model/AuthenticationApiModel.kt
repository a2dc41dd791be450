/*
 * Holds an authentication response whose required JSON "status" field decodes into
 * connectionStatus.
 */
package com.galdenix.wifi.data.flex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationApiModel(
    @SerialName("status")
    val connectionStatus: ConnectionStatusApiModel,
)
