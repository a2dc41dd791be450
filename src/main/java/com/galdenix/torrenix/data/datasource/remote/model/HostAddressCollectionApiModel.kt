/*
 * Pairs whitelisted and blacklisted host address lists; an absent list decodes as null.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class HostAddressCollectionApiModel(
    val whitelisted: List<HostAddressApiModel>? = null,
    val blacklisted: List<HostAddressApiModel>? = null
)
