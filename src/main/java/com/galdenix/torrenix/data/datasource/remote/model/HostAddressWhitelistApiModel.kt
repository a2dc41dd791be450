package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

@Serializable
internal data class HostAddressWhitelistApiModel(
    val requestId: String,
    val locationId: String,
    val personId: String,
    val requesterCustomerId: String,
    val type: HostAddressTypeData,
    val value: String,
    val status: String,
    @Contextual val createdAtInMilliseconds: h_2,
    @Contextual val updatedAtInMilliseconds: h_2
)
