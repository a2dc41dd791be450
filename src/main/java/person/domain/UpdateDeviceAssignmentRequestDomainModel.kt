/*
 * Carries a person's id, name and image URL along with the devices that can be assigned.
 */
package person.domain

import app.device.models.AssignableDeviceDomainModel

data class UpdateDeviceAssignmentRequestDomainModel(
    val personId: String,
    val personName: String,
    val personImageUrl: String,
    val assignableDevices: Collection<AssignableDeviceDomainModel>
)
