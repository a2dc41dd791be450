/*
 * Maps a device domain model into the quarantine presentation model, copying identity and
 * connection fields and converting the access mode through the quarantine mapper.
 */
package app.devices2

import app.device.models.DeviceDomainModel
import app.device.models.DeviceDomainModel.AccessMode
import app.quarantine3.QuarantineResponseToPresentationMapper
import quarantine3.QuarantinedDevicePresentationModel

class DeviceDomainToPresentationMapper(
    private val accessModeDomainToPresentationMapper: QuarantineResponseToPresentationMapper
) : app.mapping4.PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        val device = input as DeviceDomainModel
        return device.run {
            val accessMode = device.accessMode
            // category fills both category and subtitle. Destinations are the blacklist hostnames
            // only when the access mode is Quarantined, and an empty list otherwise or when the
            // blacklist is null. isInQuarantine uses the same Quarantined check.
            QuarantinedDevicePresentationModel(
                lastOnline = lastConnectedAtTimestamp,
                deviceName = name,
                category = category,
                subtitle = category,
                accessMode = accessModeDomainToPresentationMapper.toPresentation(accessMode),
                destinations = (accessMode as? AccessMode.Quarantined)?.blacklist?.map { it.hostname }
                    ?: emptyList(),
                isInQuarantine = accessMode is AccessMode.Quarantined,
                isConnected = isConnected,
                macAddress = macAddress,
                brand = brand,
                model = model
            )
        }
    }
}
