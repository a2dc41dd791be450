package com.galdenix.featureconfiguration.data.configuration.adapt.model

import app.domain.base.PresentationMapper
import configurable.ConfigurableFeature
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import feature.state.model.AdaptFeatureStateDataModel

/**
 * No keyDefault override here, so this feature relies on whatever key the base class supplies.
 */
data class AdaptFeatureConfigurationDataModel(
    override val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<AdaptFeatureStateDataModel>(capabilityDeterminative),
    ConfigurableFeature {

    /**
     * State is rebuilt on each call from determineCapability() and capabilities().
     */
    override suspend fun resolveState() = AdaptFeatureStateDataModel(
        featureState = determineCapability(),
        capabilities = capabilities(),
    )
}
