/*
 * Builds the device nickname feature state from the base class's capability result and capability
 * list, using the mapper handed to the base class; it also carries FeatureConfigurationMarker.
 */
package com.galdenix.featureconfiguration.data.configuration.devicedetails

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import device.feature.state.DeviceNicknameFeatureStateDataModel
import marker.FeatureConfigurationMarker

/**
 * Being a data class, two instances built with equal mappers compare equal.
 */
data class DeviceNicknameFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<DeviceNicknameFeatureStateDataModel>(
    capabilityDeterminative
), FeatureConfigurationMarker {

    override suspend fun resolveState(): DeviceNicknameFeatureStateDataModel {
        // Both values come from inherited calls made again on each resolveState call.
        return DeviceNicknameFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
