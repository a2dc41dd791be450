/*
 * Pairs a person's name with that person's device assignment case.
 */
package person.domain

data class AssignedPrimaryDeviceDomainModel(
    val personName: String,
    val assignedDevices: DeviceAssignment,
)
