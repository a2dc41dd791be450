/*
 * Chooses a device's display status from its access mode. Only quarantined devices get a fixed
 * status; every other mode defers to the device's timeout state through DeviceFreezeStateMapper.
 */
package device.presentation

import app.household.presentation.DevicePresentationModel
import app.mapping4.PresentationMapper
import app.device.models.DeviceDomainModel
import app.owners.model.VelmeRelDeviceDomainModel

class DeviceStatusMapper(
    private val deviceFreezeStateToDeviceStatusMapper: DeviceFreezeStateMapper
) : PresentationMapper<VelmeRelDeviceDomainModel, DevicePresentationModel.DeviceStatus>() {
    override fun map(input: VelmeRelDeviceDomainModel): DevicePresentationModel.DeviceStatus = when (input.accessMode) {
        is DeviceDomainModel.AccessMode.Quarantined -> DevicePresentationModel.DeviceStatus.IdleStatus
        // These four modes share one branch, so a Blocked device with the Default timeout shows
        // ActiveStatus just as a Standard one does.
        DeviceDomainModel.AccessMode.Standard,
        DeviceDomainModel.AccessMode.Blocked,
        DeviceDomainModel.AccessMode.Trusted,
        is DeviceDomainModel.AccessMode.UserDefined -> deviceFreezeStateToDeviceStatusMapper.toPresentation(input.deviceTimeoutState)
    }
}
