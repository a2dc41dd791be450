/*
 * Collapses a ConnectionStrengthType into three Status values. UNKNOWN and NOT_CONNECTED give
 * Idle, CALCULATING gives Busy, and any other strength gives Done.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import device.presentation2.Status

class ConnectionStrengthMapper : PresentationMapper<ConnectionStrengthType, Status>() {

    /**
     * ConnectionMediumMapper uses this result for the Wifi connection strength.
     */
    override fun map(input: ConnectionStrengthType): Status = when (input) {
        ConnectionStrengthType.UNKNOWN,
        ConnectionStrengthType.NOT_CONNECTED -> Status.Idle.INSTANCE
        ConnectionStrengthType.CALCULATING -> Status.Busy.INSTANCE
        else -> Status.Done.INSTANCE
    }
}
