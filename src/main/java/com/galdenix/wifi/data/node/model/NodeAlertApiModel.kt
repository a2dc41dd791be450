/*
 * Node alert payload; decoding requires type and snoozed, while alertChangedAt needs a
 * LocalDateTime serializer supplied contextually.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
data class NodeAlertApiModel(
    val type: String,
    @Contextual
    val alertChangedAt: LocalDateTime? = null,
    val snoozed: Boolean,
    val state: String? = null,
    val snoozeUntil: String? = null
)
