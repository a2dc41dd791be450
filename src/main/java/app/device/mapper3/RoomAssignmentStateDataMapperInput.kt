/*
 * Pairs a room assignment with the room name that RoomAssignmentStateToDomainMapper attaches when
 * the assignment is Assigned.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel

data class RoomAssignmentStateDataMapperInput(
    val roomAssignment: RoomAssignmentStateDataModel,
    val roomName: String
)
