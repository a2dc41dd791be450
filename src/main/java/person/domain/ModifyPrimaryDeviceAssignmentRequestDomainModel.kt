/*
 * Pairs one person id with the single MAC address string chosen as primary device.
 */
package person.domain

data class ModifyPrimaryDeviceAssignmentRequestDomainModel(
    val personId: String,
    val primaryDeviceMacAddress: String
)
