package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Decoding this needs a contextual serializer for LocalDateTime registered in the Json module. When direction
 * is absent it decodes as BIDIRECTIONAL.
 */
@Serializable
data class HostAddressApiModel(
    val value: String,
    val type: HostAddressTypeData,
    val direction: HostAddressDirection = HostAddressDirection.BIDIRECTIONAL,
    val eventType: SecurityEventApiModel.SecurityEventTypeApi? = null,
    val source: String? = null,
    val createdAt: @Contextual LocalDateTime? = null,
) {
// Bidirectional address without a creation time
constructor(
    value: String,
    type: HostAddressTypeData,
    eventType: SecurityEventApiModel.SecurityEventTypeApi?,
    source: String?
) : this(
    value,
    type,
    HostAddressDirection.BIDIRECTIONAL,
    eventType,
    source,
    null
)
}
