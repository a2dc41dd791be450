/*
 * Configuration model for the adapt feature, marked as ConfigurableFeature. It hands the
 * presentation mapper to the base class and maps the inherited capability results into an
 * AdaptFeatureStateDataModel. It overrides neither noKey nor defaultKey, so it keeps the base
 * class values for both.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import configurable.ConfigurableFeature
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import feature.state.model.AdaptFeatureStateDataModel

data class AdaptFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<AdaptFeatureStateDataModel>(capabilityDeterminative),
    ConfigurableFeature {

    /**
     * State is rebuilt on each call from determineCapability() and getCapabilities().
     */
    override suspend fun resolveState() = AdaptFeatureStateDataModel(
        state = determineCapability(),
        capabilities = getCapabilities(),
    )
}
