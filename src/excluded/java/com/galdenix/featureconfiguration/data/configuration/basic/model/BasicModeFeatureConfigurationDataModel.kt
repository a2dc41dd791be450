package com.galdenix.featureconfiguration.data.configuration.basic.model

import basicmode.BasicModeFeatureStateDataModel
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import feature.FeatureKey
import app.domain.base.PresentationMapper

/**
 * Equality uses only capabilityDeterminative, so instances sharing one mapper are interchangeable
 * as map keys.
 */
data class BasicModeFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<BasicModeFeatureStateDataModel>(capabilityDeterminative) {

    override val featureKey = Key

    /**
     * State and capabilities are fetched separately, each through the base class on every call.
     */
    override suspend fun resolveState(): BasicModeFeatureStateDataModel {
        return BasicModeFeatureStateDataModel(
            featureState = determineCapability(),
            capabilities = capabilities()
        )
    }

    /**
     * Basic mode is keyed by "subscription_enabled", and lookups use exactly this string.
     */
    object Key : FeatureKey("subscription_enabled")
}
