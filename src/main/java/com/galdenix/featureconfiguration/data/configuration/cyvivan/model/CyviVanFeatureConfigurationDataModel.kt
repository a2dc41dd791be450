/*
 * Builds the CyviVan feature state on top of the shared configuration base class: resolveState
 * pairs the inherited capability decision with the capability list, noKey reuses the access
 * model's homepass key instead of declaring one, and defaultKey points at a nested marker object.
 */
package com.galdenix.featureconfiguration.data.configuration.cyvivan.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.access.model.AccessFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative
import app.tracking.FeatureKey
import app.speedtest2.Marker
import cyvivan.CyviVanFeatureStateDataModel

data class CyviVanFeatureConfigurationDataModel(
    val capabilityDeterminative: FeatureStateCapabilityDeterminative
) : FeatureConfigurationDataModel<CyviVanFeatureStateDataModel>(capabilityDeterminative) {

    private val accessKey = AccessFeatureConfigurationDataModel.HomepassEnabledKey
    private val cyviVanStateKey = CyviVanStateKey

    override val noKey: FeatureKey
        get() = accessKey

    override val defaultKey: Marker
        get() = cyviVanStateKey

    override suspend fun resolveState(): CyviVanFeatureStateDataModel {
        return CyviVanFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    /**
     * Carries no members; it serves only as an identity for defaultKey.
     */
    object CyviVanStateKey : Marker
}
