/*
 * Configuration model for the access feature. It passes the presentation mapper to the base class
 * and uses the homepass_enabled key as its noKey. Its state combines the inherited capability
 * decision with the capability list.
 */
package com.galdenix.featureconfiguration.data.configuration.access.model

import access.feature.AccessFeatureStateDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

data class AccessFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<AccessFeatureStateDataModel>(capabilityDeterminative) {

    override val noKey: FeatureKey = HomepassEnabledKey

    object HomepassEnabledKey : FeatureKey("homepass_enabled")

    /**
     * A new state object is built on every call. This class holds no cached copy, so each call
     * reflects whatever the base methods return at that moment.
     */
    override suspend fun resolveState() = AccessFeatureStateDataModel(
        state = determineCapability(),
        capabilities = getCapabilities(),
    )
}
