/*
 * Immutable record of one device for assignment, pairing its MAC address with its current
 * DeviceAssignment.
 */
package app.device.models

data class AssignableDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
    val assignment: DeviceAssignment,
    val isCurrentDevice: Boolean,
    val isMiroNexOnboarded: Boolean,
    val canAssignAtHome: Boolean
)
