/*
 * Wires basic mode into the shared configuration base in the same way. The mapper goes to the base
 * class, and resolveState builds a BasicModeFeatureStateDataModel from the base's capability
 * results.
 */
package com.galdenix.featureconfiguration.data.configuration.basic.model

import app.basicmode.BasicModeFeatureStateDataModel
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper

data class BasicModeFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<BasicModeFeatureStateDataModel>(capabilityDeterminative) {

    override val noKey = Key

    /**
     * This must stay suspend because it overrides a suspend member of the base class.
     */
    override suspend fun resolveState(): BasicModeFeatureStateDataModel {
        return BasicModeFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object Key : FeatureKey("subscription_enabled")
}
