/*
 * Maps a domain room state to a room assignment: a room keeps its id, and NoRoom becomes
 * Unassigned.
 */
package app.mapping3

import app.device.models.RoomState
import app.mapping4.PresentationMapper
import app.motion2.RoomAssignment

class RoomAssignmentDomainToPresentationMapper : PresentationMapper<RoomState, RoomAssignment>() {

  override fun map(input: RoomState): RoomAssignment {
    return when (input) {
      is RoomState.Room -> RoomAssignment.Room(input.id)
      RoomState.NoRoom -> RoomAssignment.Unassigned
    }
  }
}
