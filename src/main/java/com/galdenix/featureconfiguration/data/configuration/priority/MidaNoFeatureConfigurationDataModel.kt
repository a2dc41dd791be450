/*
 * Builds the network-priority state from the inherited capability decision and capability list. It
 * replaces both the base class's defaultKey and noKey with singletons declared below.
 */
package com.galdenix.featureconfiguration.data.configuration.priority

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.speedtest2.Marker
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import network.priority.MidaNoFeatureStateDataModel

data class MidaNoFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<MidaNoFeatureStateDataModel>(capabilityDeterminative) {

    /**
     * MidaNoDescriptor has no body, so this marker carries no data beyond its identity.
     */
    override val defaultKey: Marker get() {
        return MidaNoDescriptor
    }

    override val noKey: FeatureKey get() {
        return MidaNoFeatureKey
    }

    /**
     * The arguments are evaluated in order, so determineCapability finishes before getCapabilities
     * is called.
     */
    override suspend fun resolveState(): MidaNoFeatureStateDataModel {
        return MidaNoFeatureStateDataModel(
            determineCapability(),
            getCapabilities()
        )
    }

    /**
     * The flag name is fixed, and each read of noKey returns this one instance.
     */
    object MidaNoFeatureKey : FeatureKey("network_priority_enabled")
    object MidaNoDescriptor : Marker
}
