package com.galdenix.featureconfiguration.data.configuration.freeze

import app.domain.base.PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import freeze.FreezeFeatureConfiguration
import feature.FeatureKey

data class FreezeFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<FreezeFeatureConfiguration>(capabilityDeterminative) {

    object FreezeFeatureEnabledKey : FeatureKey("freeze_feature_enabled")

    /**
     * Typed as the object itself, widened to FeatureKey by getNoKey.
     */
    private val featureKey: FreezeFeatureEnabledKey = FreezeFeatureEnabledKey

    override fun getNoKey(): FeatureKey = featureKey

    /**
     * Each call yields a new state built from the inherited capability calls.
     */
    override suspend fun resolveState(): FreezeFeatureConfiguration {
        return FreezeFeatureConfiguration(
            capabilityLevel = determineCapability(),
            capabilityProvider = getCapabilities()
        )
    }
}
