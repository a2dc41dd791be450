/*
 * Ties the ethernet port enablement feature into the shared feature configuration base class. It
 * supplies a fixed feature key through noKey and builds its state model from the inherited
 * capability level and capability list.
 */
package com.galdenix.featureconfiguration.data.configuration.ethernetportenablement

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import plume.network.ethernet.EthernetPortEnablementFeatureStateDataModel
import app.tracking.FeatureKey

/**
 * Data model for ethernet port enablement feature.
 */
class EthernetPortEnablementFeatureConfigurationDataModel(
    capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<EthernetPortEnablementFeatureStateDataModel>(
    capabilityDeterminative
) {

    private val key = UpdateEthernetPortModeKey

    override val noKey: FeatureKey get() = key

    /**
     * Named arguments are evaluated in the order written, so determineCapability runs before
     * getCapabilities. As a suspend function, it must be called from a coroutine.
     */
    override suspend fun resolveState(): EthernetPortEnablementFeatureStateDataModel {
        return EthernetPortEnablementFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    /**
     * This is a singleton, so every instance returns this same key object from noKey.
     */
    object UpdateEthernetPortModeKey : FeatureKey("update_node_ethernet_port_mode")
}
