package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Decoding expiresAt needs an h_2 serializer registered contextually.
 */
@Serializable
data class PriorityApiModel(
    @SerialName("enable") val isEnabled: Boolean,
    @SerialName("expiresAt") @Contextual val expiresAt: h_2?
) {
    /**
     * Disabled, with no expiry.
     */
    constructor() : this(false, null)
}
