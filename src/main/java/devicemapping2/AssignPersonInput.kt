/*
 * Bundles a device id, candidate devices and an owner for AssignPersonMapper.
 */
package devicemapping2

import app.device.models.DeviceDomainModel
import person.domain.OwnerLocation

data class AssignPersonInput(
    val deviceId: String,
    val devices: Collection<DeviceDomainModel>,
    val deviceOwner: OwnerLocation
)
