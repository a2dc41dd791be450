/*
 * Defines a closed, kotlinx-serializable set of five singleton recommendation values, so a stored
 * recommendation is read back as exactly one of these objects.
 */
package com.galdenix.wifi.data.location.capabilities.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkRecommendationPersistenceModel {
    @Serializable
    object None : NetworkRecommendationPersistenceModel()

    @Serializable
    object AddWpa2Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object ReplaceWpa2SsidWithWpa3Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object AddWpa3Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object AddWpa3SsidWithCaveats : NetworkRecommendationPersistenceModel()
}
