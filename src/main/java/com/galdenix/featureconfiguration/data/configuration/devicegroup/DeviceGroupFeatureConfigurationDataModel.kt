/*
 * Builds the device group feature state by combining the base class's capability result and
 * capability list, using the mapper passed up through the constructor.
 */
package com.galdenix.featureconfiguration.data.configuration.devicegroup

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.devicegroup.DeviceGroupFeatureStateDataModel

/**
 * The mapper is kept here as a private property and is also passed to the base class.
 */
data class DeviceGroupFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<DeviceGroupFeatureStateDataModel>(
    capabilityDeterminative
) {

    override suspend fun resolveState(): DeviceGroupFeatureStateDataModel {
        // A new state object is built on every call, and nothing is cached here.
        return DeviceGroupFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
