package com.galdenix.featureconfiguration.data.configuration.authentication.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import feature.FeatureKey
import globalauth.GlobalAuthFeatureStateDataModel
import app.domain.base.PresentationMapper

/**
 * As a data class, equality depends only on the mapper passed in, not on any resolved state.
 */
data class GlobalAuthFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<GlobalAuthFeatureStateDataModel>(capabilityDeterminative) {

    override val featureKey = Key

    /**
     * Suspends while the base class resolves the feature state and capabilities. Nothing is cached
     * here.
     */
    override suspend fun resolveState(): GlobalAuthFeatureStateDataModel {
        return GlobalAuthFeatureStateDataModel(
            featureState = determineCapability(),
            capabilities = capabilities()
        )
    }

    /**
     * Lookups match on the exact string "global_auth_enabled".
     */
    object Key : FeatureKey("global_auth_enabled")
}
