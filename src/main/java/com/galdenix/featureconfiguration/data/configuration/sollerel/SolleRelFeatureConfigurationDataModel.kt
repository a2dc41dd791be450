/*
 * Sets up the SolleRel feature the same way: the mapper passes to the base class, and resolveState
 * wraps the inherited state and capabilities in a SolleRelFeatureStateDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.sollerel

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.tracking.FeatureKey
import calnevel.SolleRelFeatureStateDataModel

data class SolleRelFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<SolleRelFeatureStateDataModel>(capabilityDeterminative) {
    override val noKey: FeatureKey = SolleRelKey

    override suspend fun resolveState(): SolleRelFeatureStateDataModel {
        return SolleRelFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    /**
     * Singleton key holding the string is_network_outage_enabled, and every instance of this class
     * returns this same object from noKey.
     */
    object SolleRelKey : FeatureKey("is_network_outage_enabled")
}
