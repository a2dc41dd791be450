package device.room.motion

/**
 * How many of the location's devices take part in motion detection, and how many of its stationary
 * devices have no room yet (DeviceSummaryMapper, the motion devices summary repository, use case and
 * view model).
 */
data class DeviceCounts(
    val totalDevices: Int,
    val unassignedDevices: Int
)
