/*
 * Turns an API device model into a DeviceInfo, replacing missing text fields with empty strings
 * and turning nullable room and person ids into assigned or unassigned states.
 */
package app.motion.mapping

import com.galdenix.wifi.data.device.model.DeviceApiModel
import app.motion6.DeviceInfo
import app.motion6.DevicePersonAssignment
import app.motion6.DeviceRoomAssignment
import mapper.DomainMapper
import androidx.fragment.app.orFalse

class DeviceApiModelMapper : DomainMapper<DeviceApiModel, DeviceInfo>() {
    override fun map(input: DeviceApiModel): DeviceInfo {
        // A null roomId or personId selects the Unassigned object, while any non-null id, even an
        // empty one, is wrapped as Assigned; a null kind makes the safe call yield null before
        // orFalse is applied.
        return DeviceInfo(
            macAddress = input.macAddress,
            iconResourceName = input.iconV2.orEmpty(),
            deviceName = input.name.orEmpty(),
            isStationary = input.kind?.stationary.orFalse(),
            roomAssignmentState = input.roomId?.let { DeviceRoomAssignment.DeviceRoomAssigned(it) } ?: DeviceRoomAssignment.DeviceRoomUnassigned,
            personAssignmentState = input.personId?.let { DevicePersonAssignment.DevicePersonAssigned(it) } ?: DevicePersonAssignment.DevicePersonUnassigned,
            ipAddress = input.ip.orEmpty(),
        )
    }
}
