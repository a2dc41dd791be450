/*
 * Converts the domain RoomAssignmentState into the presentation type of the same simple name. The
 * domain type is written fully qualified to tell the two apart, and Assigned keeps roomId as id
 * along with roomName.
 */
package app.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.presentation.RoomAssignmentState

class DradaTecRoomAssignmentStateDomainToPresentationMapper : PresentationMapper<Any, RoomAssignmentState>() {

    override fun map(input: Any): RoomAssignmentState =
        with (input as device.room.motion.RoomAssignmentState) {
            when (this) {
                is device.room.motion.RoomAssignmentState.Assigned -> RoomAssignmentState.Assigned(
                    id = this.roomId,
                    roomName = this.roomName
                )
                device.room.motion.RoomAssignmentState.Unassigned -> RoomAssignmentState.Unassigned
            }
        }

}
