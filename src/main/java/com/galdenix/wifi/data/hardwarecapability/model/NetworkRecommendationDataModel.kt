/*
 * Serializable closed set of network recommendations: five singleton objects with no data, so a
 * `when` over them can be exhaustive and callers tell them apart by type alone.
 */
package com.galdenix.wifi.data.hardwarecapability.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkRecommendationDataModel {
    @Serializable
    object AddWpa3Ssid : NetworkRecommendationDataModel()

    @Serializable
    object AddWpa3SsidWithCaveats : NetworkRecommendationDataModel()

    @Serializable
    object AddWpa2Ssid : NetworkRecommendationDataModel()

    @Serializable
    object ReplaceWpa2SsidWithWpa3Ssid : NetworkRecommendationDataModel()

    @Serializable
    object None : NetworkRecommendationDataModel()
}
