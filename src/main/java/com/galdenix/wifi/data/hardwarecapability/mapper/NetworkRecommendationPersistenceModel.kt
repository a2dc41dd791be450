/*
 * Closed, serializable set of field-less recommendation cases, which kotlinx.serialization encodes
 * polymorphically by each object's serial name.
 */
package com.galdenix.wifi.data.hardwarecapability.mapper

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkRecommendationPersistenceModel {

    /**
     * Serial names default to fully qualified class names, so renaming or moving any object here
     * changes its encoded form.
     */
    @Serializable
    object AddWpa3SsidWithCaveats : NetworkRecommendationPersistenceModel()

    @Serializable
    object AddWpa3Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object AddWpa2Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object ReplaceWpa2SsidWithWpa3Ssid : NetworkRecommendationPersistenceModel()

    @Serializable
    object None : NetworkRecommendationPersistenceModel()

}
