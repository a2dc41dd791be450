package mapper2

import app.activation.DeviceDomain
import app.mapping4.PresentationMapper
import app.mode.MidaNoDevice

class NetworkDeviceMapper : PresentationMapper<DeviceDomain, MidaNoDevice>() {

    /**
     * The MAC address becomes the device id, and a device built here is never marked active.
     */
    override fun map(input: DeviceDomain): MidaNoDevice = input.run {
        MidaNoDevice(
            id = macAddress,
            name = name,
            hostName = hostName,
            icon = iconResourceName,
            expiresAtInMilliseconds = priority.expiresAtInMilliseconds ?: 0,
            personId = personId ?: "",
            isActive = false,
            isPrioritized = priority.isEnabled
        )
    }
}
