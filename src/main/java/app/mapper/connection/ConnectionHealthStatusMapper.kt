/*
 * Translates a device connection health status from the API model into the domain connection
 * strength, mapping each constant to its like-named counterpart.
 */
package app.mapper.connection

import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import mapper.DomainMapper
class ConnectionHealthStatusMapper : DomainMapper<Any, ConnectionStrengthType>() {
    override fun map(o: Any): ConnectionStrengthType {
        // The input must be a ConnectionHealthApiModel.Status, or the cast throws
        // ClassCastException; any status not listed below falls through to UNKNOWN.
        return when (o as ConnectionHealthApiModel.Status) {
            ConnectionHealthApiModel.Status.EXCELLENT -> ConnectionStrengthType.EXCELLENT
            ConnectionHealthApiModel.Status.GOOD -> ConnectionStrengthType.GOOD
            ConnectionHealthApiModel.Status.FAIR -> ConnectionStrengthType.FAIR
            ConnectionHealthApiModel.Status.POOR -> ConnectionStrengthType.POOR
            ConnectionHealthApiModel.Status.CALCULATING -> ConnectionStrengthType.CALCULATING
            ConnectionHealthApiModel.Status.NOT_CONNECTED -> ConnectionStrengthType.NOT_CONNECTED
            else -> ConnectionStrengthType.UNKNOWN
        }
    }
}
