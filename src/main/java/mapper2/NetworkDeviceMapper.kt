/*
 * Converts one device domain model into the MidaNoDevice shown on a card. A missing expiry becomes
 * 0 and a missing person id becomes an empty string. isPrioritizing always starts false.
 */
package mapper2

import app.activation.MidaNoDeviceDomainModel as DeviceDomain
import app.mapping4.PresentationMapper
import app.mode.MidaNoDevice

class NetworkDeviceMapper : PresentationMapper<DeviceDomain, MidaNoDevice>() {

    override fun map(input: DeviceDomain): MidaNoDevice = input.run {
        MidaNoDevice(
            macAddress = macAddress,
            name = name,
            hostName = hostName,
            icon = iconResourceName,
            expireAt = priority.expiresAt ?: 0,
            personId = personId ?: "",
            isPrioritizing = false,
            isPrioritized = priority.isEnabled
        )
    }
}
