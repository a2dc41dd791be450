/*
 * Translates a connection strength into one of the shared device status singletons, with one fixed
 * status for each strength value.
 */
package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.DeviceStatus
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

class ConnectionStrengthMapper : PresentationMapper<ConnectionStrengthType, DeviceStatus>() {
    /**
     * The when is the return expression and has no else branch, so a new strength value stops
     * compilation until it gets a branch here.
     */
    override fun map(input: ConnectionStrengthType): DeviceStatus {
        return when(input){
            ConnectionStrengthType.EXCELLENT -> DeviceStatus.OfflineStatus.INSTANCE
            ConnectionStrengthType.GOOD -> DeviceStatus.UpdatingStatus.INSTANCE
            ConnectionStrengthType.FAIR -> DeviceStatus.OnlineStatus.INSTANCE
            ConnectionStrengthType.POOR -> DeviceStatus.FailedStatus.INSTANCE
            ConnectionStrengthType.CALCULATING -> DeviceStatus.UnknownStatus.INSTANCE
            ConnectionStrengthType.NOT_CONNECTED -> DeviceStatus.RebootingStatus.INSTANCE
            ConnectionStrengthType.UNKNOWN -> DeviceStatus.EmptyStatus.INSTANCE
        }
    }
}
