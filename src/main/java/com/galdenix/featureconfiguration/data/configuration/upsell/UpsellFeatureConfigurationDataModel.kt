/*
 * Wraps the base configuration model's capability results in an upsell feature state, and also
 * presents the model as an upsell configuration source and provider.
 */
package com.galdenix.featureconfiguration.data.configuration.upsell

import determinative.IFeatureCapabilityPresentationMapper as CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.speedtest2.FeatureState
import upsell.UpsellConfigurationProvider
import upsell.UpsellConfigurationSource
import app.upsell.feature.UpsellFeatureStateDataModel as UpsellFeatureState

/**
 * Both upsell interfaces are declared without any member overrides in this body.
 */
internal data class UpsellFeatureConfigurationDataModel(
    val capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<UpsellFeatureState>(capabilityDeterminative),
    UpsellConfigurationSource,
    UpsellConfigurationProvider {

    override suspend fun resolveState(): UpsellFeatureState = UpsellFeatureState(
        state = determineCapability(),
        capabilities = getCapabilities()
    )
}
