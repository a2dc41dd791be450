/*
 * Supplies the freeze feature's key to the shared configuration base class. It builds a
 * FreezeFeatureConfiguration from the inherited capability level and capabilities.
 */
package com.galdenix.featureconfiguration.data.configuration.freeze

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import freeze.model3.FreezeFeatureConfiguration
import app.tracking.FeatureKey

data class FreezeFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<FreezeFeatureConfiguration>(capabilityDeterminative) {

    object FreezeFeatureEnabledKey : FeatureKey("freeze_feature_enabled")

    /**
     * This field is typed as the key object itself, and noKey widens it to FeatureKey.
     */
    private val featureKey: FreezeFeatureEnabledKey = FreezeFeatureEnabledKey

    override val noKey: FeatureKey get() = featureKey

    /**
     * This function suspends. Its arguments are evaluated in the order written, so state is
     * computed first.
     */
    override suspend fun resolveState(): FreezeFeatureConfiguration {
        return FreezeFeatureConfiguration(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
