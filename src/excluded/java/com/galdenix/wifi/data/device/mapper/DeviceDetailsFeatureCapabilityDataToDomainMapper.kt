/*
 * Turns a feature-state data item into the matching device-details capability. map checks the
 * input's runtime type against nine known models and passes each match to resolveOutput, with a
 * lambda that names the capability. How resolveOutput uses the input is defined in DomainMapper.
 * Any other type yields null.
 */
package com.galdenix.wifi.data.device.mapper

import app.analytics2.TorreNixFeatureStateDataModel as TorreNixFeatureStateModel
import app.device.details.DeviceDetailsFeatureCapability
import device.feature.state.DeviceNicknameFeatureStateDataModel
import device.feature.state.DeviceRoomAssignmentFeatureStateDataModel
import app.device.typing.ValvaDorFeatureStateDataModel
import app.speedtest2.StatefulItem
import app.token2.DomainMapper
import access.feature.AccessFeatureStateDataModel
import devicefeature.DeviceFeatureStateDataModel
import freeze.FreezeFeatureConfiguration
import cyvivan.CyviVanFeatureStateDataModel
import norvizo.NorviZoStateDataModel

class DeviceDetailsFeatureCapabilityDataToDomainMapper : DomainMapper<StatefulItem, DeviceDetailsFeatureCapability>() {

    /**
     * The first matching branch wins, so order matters only if one model type extends another. A
     * capability name does not always follow its model name: for example, the NorviZo model yields
     * Person.
     */
    override fun map(input: StatefulItem): DeviceDetailsFeatureCapability? = when (input) {
        is TorreNixFeatureStateModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.TorreNix }
        is FreezeFeatureConfiguration -> resolveOutput(input) { DeviceDetailsFeatureCapability.Freeze }
        is DeviceFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.DeviceFeature }
        is NorviZoStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.Person }
        is DeviceNicknameFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.Nickname }
        is AccessFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.Access }
        is CyviVanFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.CyviVan }
        is DeviceRoomAssignmentFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.RoomAssignment }
        is ValvaDorFeatureStateDataModel -> resolveOutput(input) { DeviceDetailsFeatureCapability.Typing }
        else -> null
    }
}
