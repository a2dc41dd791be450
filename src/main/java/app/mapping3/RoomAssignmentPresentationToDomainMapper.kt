/*
 * Reverse of the room assignment presentation mapping: the room id is kept, and Unassigned becomes
 * NoRoom.
 */
package app.mapping3

import app.device.models.RoomState
import mapper.DomainMapper
import app.motion2.RoomAssignment

class RoomAssignmentPresentationToDomainMapper : DomainMapper<RoomAssignment, RoomState>() {

  override fun map(input: RoomAssignment): RoomState {
    return when (input) {
      is RoomAssignment.Room -> RoomState.Room(input.id)
      RoomAssignment.Unassigned -> RoomState.NoRoom
    }
  }
}
