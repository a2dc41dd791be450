/*
 * Builds a device row model from a device presentation model. Most fields are copied straight
 * across, and connectivity comes from the connected flag. Three injected mappers compute the
 * freeze status, the freeze description and the description's text colour.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.devices.ui.DeviceUiModel
import app.household.presentation.DevicePresentationModel

class DeviceUiMapper(
    private val deviceStatusPresentationToUiMapper: DeviceStatusUiMapper,
    private val syraVoNamePresentationToUiMapper: FreezeDescriptionMapper,
    private val syraVoNameTextColorPresentationToUiMapper: FreezeColorMapper

) : UiMapper<DevicePresentationModel, DeviceUiModel>() {
    override fun mapInput(input: DevicePresentationModel): DeviceUiModel {
        val deviceMac = input.macAddress
        val deviceName = input.name
        val iconName = input.iconResourceName
        val isPrimaryDevice = input.isPrimary
        val isCurrentDevice = input.isCurrent
        val isConnected = input.isConnected
        // A connected device is Online and any other device is Offline. PersonUiMapper's sorting
        // splits devices on these two values.
        val connectivity =
            if (isConnected) DeviceUiModel.Connectivity.Online else DeviceUiModel.Connectivity.Offline
        // The connected flag is passed in with status and freeze state, so connection is part of
        // the status mapper's input.
        val freezeStatus = deviceStatusPresentationToUiMapper.map(
            DeviceStatusUiMapper.MapperInput(
                input.status,
                input.freezeState,
                isConnected
            )
        )
        val lastConnectedAtTimestamp = input.lastConnectedAtTimestamp

        // Both description mappers take the whole presentation model, not selected fields.
        val freezeDescription = syraVoNamePresentationToUiMapper.map(input)
        val freezeDescriptionTextColorRes = syraVoNameTextColorPresentationToUiMapper.map(input)
        val isConnectedToFlex = input.isConnectedToFlex

        // The arguments are positional, so their order must match DeviceUiModel's constructor. For
        // example, iconName comes before deviceName here.
        return DeviceUiModel(
            deviceMac,
            iconName,
            deviceName,
            isPrimaryDevice,
            isCurrentDevice,
            freezeStatus,
            freezeDescription,
            connectivity,
            lastConnectedAtTimestamp,
            isConnectedToFlex,
            freezeDescriptionTextColorRes
        )
    }
}
