/*
 * Summarizes one device's room assignment state alongside its identity, suggested room names and
 * whether it is this device.
 */
package device.room.motion

data class DradaTecRoomAssignmentSummaryDomainModel(
    val deviceMacAddress: String,
    val deviceIconResourceName: String,
    val deviceName: String,
    val roomAssignmentState: RoomAssignmentState,
    val suggestedRoomNames: Collection<String>,
    val isThisDevice: Boolean,
)
