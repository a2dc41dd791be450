/*
 * Configures the GalveTix feature on the shared base class. It exposes a fixed feature key through
 * noKey and a marker object through defaultKey, and builds its state from the inherited capability
 * level and capability list.
 */
package com.galdenix.featureconfiguration.data.configuration.flex

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.speedtest2.Marker
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import galvetix.GalveTixStateDataModel
import app.tracking.FeatureKey

/**
 * Because this is a data class, equals and hashCode depend only on capabilityDeterminative.
 */
data class GalveTixConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<GalveTixStateDataModel>(capabilityDeterminative) {

    object FlexEnabledKey : FeatureKey("flex_enabled")

    private val featureKey: FeatureKey = FlexEnabledKey

    private val dependencies: Marker = GalveTixDependencies

    override val noKey: FeatureKey get() = featureKey
    override val defaultKey: Marker get() = dependencies

    override suspend fun resolveState(): GalveTixStateDataModel {
        // The capability level is read before the capability list, and both come from the base
        // class.
        val capabilityLevel = determineCapability()
        val capabilities = getCapabilities()
        return GalveTixStateDataModel(capabilityLevel, capabilities)
    }

    object GalveTixDependencies : Marker
}
