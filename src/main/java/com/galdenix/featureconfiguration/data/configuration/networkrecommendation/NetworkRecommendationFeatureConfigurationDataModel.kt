/*
 * Supplies the network recommendation feature's configuration: the injected mapper goes to the
 * base class, noKey names the feature by a fixed key, and resolveState packs the inherited state
 * and capabilities into one state model.
 */
package com.galdenix.featureconfiguration.data.configuration.networkrecommendation

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.tracking.FeatureKey
import network2.NetworkRecommendationFeatureStateDataModel

/**
 * Equality and hashCode cover only capabilityDeterminative, because noKey is declared in the body
 * and not in the constructor.
 */
data class NetworkRecommendationFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<NetworkRecommendationFeatureStateDataModel>(capabilityDeterminative) {
    override val noKey: FeatureKey = NetworkRecommendationKey

    override suspend fun resolveState(): NetworkRecommendationFeatureStateDataModel {
        return NetworkRecommendationFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object NetworkRecommendationKey : FeatureKey("is_network_recommendation_disabled")
}
