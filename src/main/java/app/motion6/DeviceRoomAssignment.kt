/*
 * A device is either assigned to one room by id or unassigned.
 */
package app.motion6

sealed class DeviceRoomAssignment {

    data class DeviceRoomAssigned(
        val roomId: String,
    ) : DeviceRoomAssignment()

    object DeviceRoomUnassigned : DeviceRoomAssignment()
}
