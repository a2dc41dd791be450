/*
 * Reduces a DeviceInfo to the MAC address, icon name and device name of an
 * UnassignedStationaryDradaTec; the stationary flag and room assignment are not checked here.
 */
package app.motion.mapping

import device.room.motion.UnassignedStationaryDradaTecDomainModel as UnassignedStationaryDradaTec
import mapper.DomainMapper
import app.motion6.DeviceInfo

class DeviceStateMapper : DomainMapper<DeviceInfo, UnassignedStationaryDradaTec>() {

    override fun map(input: DeviceInfo): UnassignedStationaryDradaTec {
        return UnassignedStationaryDradaTec(
            macAddress = input.macAddress,
            iconResourceName = input.iconResourceName,
            deviceName = input.deviceName
        )
    }
}
