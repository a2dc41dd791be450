/*
 * Holds a person's profile and devices, typed with the aliased app.device.models device class
 * rather than this package's sealed model.
 */
package app.device.domain

import app.device.models.DeviceDomainModel as DeviceModel

data class PersonDetailsDomainModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val primaryDeviceMacAddress: String,
    val assignedDevices: List<DeviceModel>,
)
