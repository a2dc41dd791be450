package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Serializable

/**
 * The category id is a typed MidaNoCategoryTypeApiModel, not a plain String, and the
 * category carries its own expiry.
 */
@Serializable
data class UpdateMidaNoCategoryApiModel(
    val id: MidaNoCategoryTypeApiModel,
    val autoExpire: UpdateMidaNoAutoExpireApiModel
)
