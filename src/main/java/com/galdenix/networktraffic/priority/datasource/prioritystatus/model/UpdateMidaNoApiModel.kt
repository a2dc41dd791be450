/*
 * One entry of an update request: an id plus its own expiry.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMidaNoApiModel(
    val id: String,
    val autoExpire: UpdateMidaNoAutoExpireApiModel
)
