package app.motion.mapping

import device.room.motion.UnassignedStationaryDradaTec
import mapper.DomainMapper
import motiondata.DeviceInfo

class DeviceStateMapper : DomainMapper<DeviceInfo, UnassignedStationaryDradaTec>() {

    override fun map(input: DeviceInfo): UnassignedStationaryDradaTec {
        // Drops room, person, stationary and IP fields; only identity and display fields are kept.
        return UnassignedStationaryDradaTec(
            macAddress = input.macAddress,
            iconResourceName = input.iconResourceName,
            deviceName = input.deviceName
        )
    }
}
