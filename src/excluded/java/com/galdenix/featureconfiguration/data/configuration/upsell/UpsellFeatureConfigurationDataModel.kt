package com.galdenix.featureconfiguration.data.configuration.upsell

import capability.CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.speedtest2.FeatureState
import upsell.UpsellConfigurationProvider
import upsell.UpsellConfigurationSource
import app.upsell.feature.UpsellFeatureState

/**
 * Beyond the base model, this class is also exposed through the upsell source and provider
 * interfaces.
 */
internal data class UpsellFeatureConfigurationDataModel(
    val capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<FeatureState>(capabilityDeterminative),
    UpsellConfigurationSource,
    UpsellConfigurationProvider {

    /**
     * The return type narrows the declared FeatureState to UpsellFeatureState, which Kotlin allows
     * because overrides may return a subtype.
     */
    override suspend fun resolveState(): UpsellFeatureState = UpsellFeatureState(
        state = determineCapability(),
        capabilities = capabilities()
    )
}
