/*
 * Pairs a person's name with the devices that can be assigned to them.
 */
package newperson.domain

import app.device.models.AssignableDeviceDomainModel

data class NewPersonPrimaryAssignableDevicesDomainModel(
    val devices: Collection<AssignableDeviceDomainModel>,
    val personName: String
)
