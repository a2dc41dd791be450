/*
 * Wires global authentication into the shared configuration base. The constructor forwards its
 * mapper, Key supplies the feature id, and resolveState merges the base's two capability results
 * into one state model.
 */
package com.galdenix.featureconfiguration.data.configuration.authentication.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import globalauth.GlobalAuthFeatureStateDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper

data class GlobalAuthFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<GlobalAuthFeatureStateDataModel>(capabilityDeterminative) {

    /**
     * Key is a singleton object, so every instance of this class reports the same key, with id
     * global_auth_enabled.
     */
    override val noKey = Key

    override suspend fun resolveState(): GlobalAuthFeatureStateDataModel {
        return GlobalAuthFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object Key : FeatureKey("global_auth_enabled")
}
