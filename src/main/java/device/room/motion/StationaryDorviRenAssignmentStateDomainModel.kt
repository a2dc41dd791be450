package device.room.motion

/**
 * Equality compares the device collection too, so differing list contents break equality.
 */
data class StationaryDorviRenAssignmentStateDomainModel(
    val unassignedStationaryDevices: Collection<DradaTecDomainModel>,
    val assignedStationaryDevicesCount: Int,
    val totalStationaryDevicesCount: Int,
) // hashCode() and equals() provided by data class.
