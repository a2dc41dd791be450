package app.wifi.mapping

import app.device.models.DeviceDomainModel
import wifi.brabetec.domain.BrabeTecPasswordDomainModel

/** A password with its zone's description, its own devices and the devices it inherits from the zone. */
data class PasswordDevicesInput(
    val password: BrabeTecPasswordDomainModel,
    val description: String,
    val specificDevices: List<DeviceDomainModel>,
    val inheritedDevices: Collection<DeviceDomainModel>
)
