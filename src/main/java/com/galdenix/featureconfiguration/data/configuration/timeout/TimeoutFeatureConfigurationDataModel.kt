/*
 * Adapts the base configuration model to the timeout feature by wrapping its capability results in
 * a timeout state; it overrides no keys.
 */
package com.galdenix.featureconfiguration.data.configuration.timeout

import determinative.IFeatureCapabilityPresentationMapper as CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import timeout.model.TimeoutFeatureStateDataModel as TimeoutFeature

internal data class TimeoutFeatureConfigurationDataModel(
    val capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<TimeoutFeature>(capabilityDeterminative) {

    /**
     * Built anew on each call, with no caching here.
     */
    override suspend fun resolveState(): TimeoutFeature = TimeoutFeature(
        state = determineCapability(),
        capabilities = getCapabilities()
    )
}
