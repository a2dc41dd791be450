/*
 * Converts a data-layer room assignment plus a room name into RoomAssignmentState. It joins the
 * stored room id with the separately supplied name.
 */
package app.device.mapper3

import app.device.details.RoomAssignmentState
import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel
import mapper.DomainMapper

class RoomAssignmentStateToDomainMapper :
    DomainMapper<RoomAssignmentStateDataMapperInput, RoomAssignmentState>() {

    override fun map(input: RoomAssignmentStateDataMapperInput): RoomAssignmentState {
        val roomAssignmentState = input.roomAssignment
        // Only Assigned carries a roomId. Any other state gives RoomUnassigned, and input.roomName
        // is then dropped.
        return if (roomAssignmentState is RoomAssignmentStateDataModel.Assigned) {
            RoomAssignmentState.Assigned(
                id = roomAssignmentState.roomId,
                roomName = input.roomName
            )
        } else {
            RoomAssignmentState.RoomUnassigned
        }
    }
}
