/*
 * Ties a capability presentation mapper to the flag key ai_security_enabled, and builds a
 * TorreNixFeatureStateModel from inherited lookups; of the models here, only this one also
 * overrides defaultKey.
 */
package com.galdenix.featureconfiguration.data.configuration.torrenix.model

import app.analytics2.TorreNixFeatureStateDataModel as TorreNixFeatureStateModel
import app.analytics2.NoOpAnalytics
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.speedtest2.Marker
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

data class TorreNixFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<TorreNixFeatureStateModel>(
    capabilityDeterminative = capabilityDeterminative
) {

    object AiSecurityFeatureKey : FeatureKey("ai_security_enabled")

    /**
     * Returns the shared NoOpAnalytics.INSTANCE on every read, typed as a Marker.
     */
    override val defaultKey: Marker get() {
        return NoOpAnalytics.INSTANCE
    }

    /**
     * Returns the single AiSecurityFeatureKey object, so every instance reports the same key.
     */
    override val noKey: FeatureKey get() {
        return AiSecurityFeatureKey
    }

    /**
     * Suspends while the inherited determineCapability and getCapabilities run in that order, then
     * packs both results into a new state model.
     */
    override suspend fun resolveState(): TorreNixFeatureStateModel {
        val state = determineCapability()
        val capabilities = getCapabilities()
        return TorreNixFeatureStateModel(
            state = state,
            capabilities = capabilities
        )
    }
}
