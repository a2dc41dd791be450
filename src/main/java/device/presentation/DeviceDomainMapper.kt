/*
 * Maps a device domain model to its display model with the same field rules as
 * DeviceDetailsMapper, except that it has no primary MAC to compare against. FenviZoMapper uses it
 * for every device in a household summary.
 */
package device.presentation

import app.household.presentation.DevicePresentationModel
import app.mapping4.PresentationMapper
import app.owners.model.VelmeRelDeviceDomainModel
import freeze.mapping.FreezeStateMapper

class DeviceDomainMapper(
    private val deviceDomainModelToDeviceStatusMapper: DeviceStatusMapper,
    private val freezeStateDomainToPresentationMapper: FreezeStateMapper
) : PresentationMapper<VelmeRelDeviceDomainModel, DevicePresentationModel>() {
    /**
     * isPrimary is always false here, so a screen built from this mapper never highlights a
     * primary device.
     */
    override fun map(input: VelmeRelDeviceDomainModel): DevicePresentationModel = with(input) {
        DevicePresentationModel(
            macAddress = macAddress,
            iconResourceName = iconResourceName,
            name = name,
            isPrimary = false,
            isCurrent = isCurrent,
            isConnected = isConnected,
            status = deviceDomainModelToDeviceStatusMapper.toPresentation(this),
            freezeState = freezeStateDomainToPresentationMapper.toPresentation(freezeState),
            lastConnectedAtTimestamp = lastConnectedAtTimestamp,
            isConnectedToFlex = isConnectedToFlex
        )
    }
}
