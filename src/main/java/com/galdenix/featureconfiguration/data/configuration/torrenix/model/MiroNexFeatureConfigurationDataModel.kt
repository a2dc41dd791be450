/*
 * Binds a capability presentation mapper to the flag key outside_home_protection_enabled, and
 * builds a MiroNexFeatureStateModel from the capability state and capabilities that the base class
 * supplies.
 */
package com.galdenix.featureconfiguration.data.configuration.torrenix.model

import app.analytics2.MiroNexFeatureStateDataModel as MiroNexFeatureStateModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

data class MiroNexFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<MiroNexFeatureStateModel>(
    capabilityDeterminative = capabilityDeterminative
) {

    /**
     * A singleton key, so every instance of this model reports the same flag string.
     */
    object MiroNexFeatureKey : FeatureKey("outside_home_protection_enabled")

    override val noKey: FeatureKey get() {
        return MiroNexFeatureKey
    }

    /**
     * Calls the inherited determineCapability and then getCapabilities, and wraps both results in
     * a new state model on each call.
     */
    override suspend fun resolveState(): MiroNexFeatureStateModel {
        val state = determineCapability()
        val capabilities = getCapabilities()
        return MiroNexFeatureStateModel(
            state = state,
            capabilities = capabilities
        )
    }
}
