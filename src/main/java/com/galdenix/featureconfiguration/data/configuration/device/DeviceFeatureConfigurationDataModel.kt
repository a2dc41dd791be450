/*
 * Passes the mapper to the shared base class, then packs that class's capability result and
 * capability list into a DeviceFeatureStateDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.device

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import devices.DeviceFeatureStateDataModel
import marker.FeatureConfigurationMarker

/**
 * As a data class, its equals and hashCode depend only on the mapper.
 */
data class DeviceFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<DeviceFeatureStateDataModel>(
    capabilityDeterminative
), FeatureConfigurationMarker {

    override suspend fun resolveState(): DeviceFeatureStateDataModel {
        // determineCapability() runs before getCapabilities(), in the order the arguments are
        // written.
        return DeviceFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
