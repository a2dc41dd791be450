package app.motion.mapping

import com.galdenix.wifi.data.device.model.DeviceApiModel
import motiondata.DeviceInfo
import motiondata.DevicePersonAssignment
import motiondata.DeviceRoomAssignment
import mapper.DomainMapper as DependencyProvider
import util.orFalse

class DeviceApiModelMapper : DependencyProvider<DeviceApiModel, DeviceInfo>() {
    override fun map(input: DeviceApiModel): DeviceInfo {
        // Missing icon, name or IP become empty strings and a missing stationary flag becomes
        // false, so DeviceInfo never carries nulls; a null room or person id means unassigned.
        return DeviceInfo(
            macAddress = input.macAddress,
            iconResourceName = input.iconV2.orEmpty(),
            deviceName = input.name.orEmpty(),
            isStationary = input.kind?.stationary.orFalse(),
            roomAssignment = input.roomId?.let { DeviceRoomAssignment.DeviceRoomAssigned(it) } ?: DeviceRoomAssignment.DeviceRoomUnassigned,
            personAssignment = input.personId?.let { DevicePersonAssignment.DevicePersonAssigned(it) } ?: DevicePersonAssignment.DevicePersonUnassigned,
            ip = input.ip.orEmpty(),
        )
    }
}
