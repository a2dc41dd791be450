/*
 * Describes one host-address whitelist record as decoded from a remote response with
 * kotlinx.serialization.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
internal data class HostAddressWhitelistApiModel(
    val requestId: String,
    val locationId: String,
    val personId: String,
    val requesterCustomerId: String,
    val type: HostAddressTypeData,
    val value: String,
    val status: String,
    @Contextual val createdAtInMilliseconds: LocalDateTime,
    @Contextual val updatedAtInMilliseconds: LocalDateTime
)
