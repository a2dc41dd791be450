/*
 * Pairs one device owner with its devices and the AI security flag.
 */
package person.domain

import app.device.models.DeviceDomainModel

data class DeviceOwnerWithDevices(
    val deviceOwner: OwnerLocation,
    val devices: Collection<DeviceDomainModel>,
    val isAiSecurityEnabled: Boolean
)
