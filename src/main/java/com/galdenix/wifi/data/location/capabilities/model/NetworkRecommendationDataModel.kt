/*
 * Defines a closed set of serializable, data-free recommendation values as singleton objects,
 * which callers tell apart only by type.
 */
package com.galdenix.wifi.data.location.capabilities.model

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize under their serial name, which defaults to the qualified class name, so
 * renaming or moving one changes the encoded form.
 */
@Serializable
sealed class NetworkRecommendationDataModel {
    @Serializable
    object None : NetworkRecommendationDataModel()

    @Serializable
    object AddWpa2Ssid : NetworkRecommendationDataModel()

    @Serializable
    object ReplaceWpa2SsidWithWpa3Ssid : NetworkRecommendationDataModel()

    @Serializable
    object AddWpa3Ssid : NetworkRecommendationDataModel()

    @Serializable
    object AddWpa3SsidWithCaveats : NetworkRecommendationDataModel()
}
