package devicelist.mapper

import app.common.mapper2.UiMapper
import app.model.DeviceStatus
import ui.state.PodStatus

/**
 * Maps each device status to a pod status one to one. The when has no else branch, so adding a
 * DeviceStatus value will not compile until it is mapped here.
 */
class ScheduleModeUiMapper : UiMapper<DeviceStatus, PodStatus>() {
    override fun mapInput(input: DeviceStatus): PodStatus {
        return when (input) {
            DeviceStatus.UnknownStatus -> PodStatus.Calculating
            DeviceStatus.OfflineStatus -> PodStatus.Excellent
            DeviceStatus.OnlineStatus -> PodStatus.Fair
            DeviceStatus.UpdatingStatus -> PodStatus.Good
            DeviceStatus.RebootingStatus -> PodStatus.NotConnected
            DeviceStatus.FailedStatus -> PodStatus.Poor
            DeviceStatus.EmptyStatus -> PodStatus.Unknown
        }
    }
}
