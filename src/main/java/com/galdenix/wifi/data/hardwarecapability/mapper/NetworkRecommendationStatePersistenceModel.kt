/*
 * Serializable wrapper holding one recommendation case; its property name serves as the encoded
 * key by default.
 */
package com.galdenix.wifi.data.hardwarecapability.mapper

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRecommendationStatePersistenceModel(
    val networkRecommendation: NetworkRecommendationPersistenceModel,
)
