/*
 * Holds the expiry time sent with each updated entry or category.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Its serializer is looked up contextually when encoding.
 */
@Serializable
data class UpdateMidaNoAutoExpireApiModel(
    @Contextual val expiresAt: LocalDateTime
)
