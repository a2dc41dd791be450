package app.motion6

/**
 * A device is either assigned to one room, by id, or unassigned.
 */
internal sealed class DeviceRoomAssignment {

    data class Assigned(
        val roomId: String,
    ) : DeviceRoomAssignment()

    object DeviceRoomUnassigned : DeviceRoomAssignment()
}
