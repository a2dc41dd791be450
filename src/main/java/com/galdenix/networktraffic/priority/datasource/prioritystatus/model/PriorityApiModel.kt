/*
 * Holds a priority entry's enable flag and optional expiry time, read from the wire keys enable
 * and expiresAt.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Decoding expiresAt needs a LocalDateTime serializer registered contextually.
 */
@Serializable
data class PriorityApiModel(
    @SerialName("enable") val isEnabled: Boolean,
    @SerialName("expiresAt") @Contextual val expiresAt: LocalDateTime?
) {
    /**
     * Builds a disabled entry with no expiry time.
     */
    constructor() : this(false, null)
}
