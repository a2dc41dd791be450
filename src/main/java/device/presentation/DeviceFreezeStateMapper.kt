/*
 * Converts a device timeout setting into the device status shown on screen. DeviceStatusMapper
 * calls it for every access mode except quarantined.
 */
package device.presentation

import app.household.presentation.DevicePresentationModel
import app.mapping4.PresentationMapper
import app.timeout2.TimeoutSetting

class DeviceFreezeStateMapper : PresentationMapper<TimeoutSetting, DevicePresentationModel.DeviceStatus>() {
    /**
     * A custom duration is widened to Long, so 90 seconds becomes Timeout(remainingSeconds = 90).
     */
    override fun map(input: TimeoutSetting): DevicePresentationModel.DeviceStatus = when (input) {
        is TimeoutSetting.Custom -> DevicePresentationModel.DeviceStatus.Timeout(remainingSeconds = input.durationInSeconds.toLong())
        is TimeoutSetting.Template -> DevicePresentationModel.DeviceStatus.OfflineStatus
        is TimeoutSetting.NoTimeout -> DevicePresentationModel.DeviceStatus.PendingStatus
        // Default has no `is`, so it is matched by equality as a single object.
        TimeoutSetting.Default -> DevicePresentationModel.DeviceStatus.ActiveStatus
    }
}
