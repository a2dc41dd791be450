/*
 * Maps a device status to the pod status shown as connection health in node details.
 */
package devicelist.mapper

import app.common.mapper2.UiMapper
import app.model.DeviceStatus
import ui.state.PodStatus

class ScheduleModeUiMapper : UiMapper<DeviceStatus, PodStatus>() {
    override fun mapInput(input: DeviceStatus): PodStatus {
        // Each listed status maps to one fixed pod status; for example, OfflineStatus gives
        // Excellent and RebootingStatus gives NotConnected. UnknownStatus becomes Calculating, and
        // any status not listed becomes Unknown.
        return when (input) {
            DeviceStatus.UnknownStatus.INSTANCE -> PodStatus.Calculating.INSTANCE
            DeviceStatus.OfflineStatus.INSTANCE -> PodStatus.Excellent.INSTANCE
            DeviceStatus.OnlineStatus.INSTANCE -> PodStatus.Fair.INSTANCE
            DeviceStatus.UpdatingStatus.INSTANCE -> PodStatus.Good.INSTANCE
            DeviceStatus.RebootingStatus.INSTANCE -> PodStatus.NotConnected.INSTANCE
            DeviceStatus.FailedStatus.INSTANCE -> PodStatus.Poor.INSTANCE
            else -> PodStatus.Unknown.INSTANCE
        }
    }
}
