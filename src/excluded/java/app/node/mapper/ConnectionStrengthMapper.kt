package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.DeviceStatus
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

class ConnectionStrengthMapper : PresentationMapper<ConnectionStrengthType, DeviceStatus>() {
    /**
     * Exhaustive when with no else, so adding a ConnectionStrengthType constant stops compilation
     * until it gets a status here.
     */
    override fun map(input: ConnectionStrengthType): DeviceStatus {
        return when(input){
            ConnectionStrengthType.OFFLINE -> DeviceStatus.OfflineStatus
            ConnectionStrengthType.UPDATING -> DeviceStatus.UpdatingStatus
            ConnectionStrengthType.ONLINE -> DeviceStatus.OnlineStatus
            ConnectionStrengthType.FAILED -> DeviceStatus.FailedStatus
            ConnectionStrengthType.UNKNOWN -> DeviceStatus.UnknownStatus
            ConnectionStrengthType.REBOOTING -> DeviceStatus.RebootingStatus
            ConnectionStrengthType.EMPTY -> DeviceStatus.EmptyStatus
        }
    }
}
