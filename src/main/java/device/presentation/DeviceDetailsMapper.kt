/*
 * Maps one device to its display model and marks it primary when its MAC address matches the one
 * the caller supplies. Status comes from DeviceStatusMapper, which looks at access mode and
 * timeout state. Freeze state goes through FreezeStateMapper, and the other fields are copied
 * unchanged.
 */
package device.presentation

import app.household.presentation.DevicePresentationModel
import app.mapping4.PresentationMapper
import app.owners.model.VelmeRelDeviceDomainModel
import freeze.mapping.FreezeStateMapper

class DeviceDetailsMapper(
    private val deviceDomainModelToDeviceStatusMapper: DeviceStatusMapper,
    private val freezeStateDomainToPresentationMapper: FreezeStateMapper
) : PresentationMapper<DeviceDetailsMapper.MapperInput, DevicePresentationModel>() {
    /**
     * Inside with(input.device), `this` is the device, so the status mapper gets the whole device
     * rather than a single field.
     */
    override fun map(input: MapperInput): DevicePresentationModel =
        with(input.device) {
            DevicePresentationModel(
                macAddress = macAddress,
                iconResourceName = iconResourceName,
                name = name,
                isPrimary = input.primaryMacAddress == (macAddress),
                isCurrent = isCurrent,
                isConnected = isConnected,
                status = deviceDomainModelToDeviceStatusMapper.toPresentation(this),
                freezeState = freezeStateDomainToPresentationMapper.toPresentation(freezeState),
                lastConnectedAtTimestamp = lastConnectedAtTimestamp,
                isConnectedToFlex = isConnectedToFlex
            )
        }

    /**
     * Bundles the device with the household's primary MAC so that map takes a single input.
     */
    data class MapperInput(
        val primaryMacAddress: String,
        val device: VelmeRelDeviceDomainModel
    )
}
