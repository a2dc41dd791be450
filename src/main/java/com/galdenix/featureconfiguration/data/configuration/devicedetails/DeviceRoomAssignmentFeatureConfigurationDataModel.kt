/*
 * Builds the room assignment feature state from the base class's capability result and capability
 * list; this class implements only the base type, not FeatureConfigurationMarker.
 */
package com.galdenix.featureconfiguration.data.configuration.devicedetails

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import device.feature.state.DeviceRoomAssignmentFeatureStateDataModel

data class DeviceRoomAssignmentFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<DeviceRoomAssignmentFeatureStateDataModel>(
    capabilityDeterminative
) {

    /**
     * Because this is suspend, callers must run in a coroutine or another suspend function.
     */
    override suspend fun resolveState(): DeviceRoomAssignmentFeatureStateDataModel {
        // Arguments are evaluated left to right, so the state is determined before the capability
        // list is fetched.
        return DeviceRoomAssignmentFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
