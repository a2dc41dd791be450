package app.mapping3

import app.device.models.RoomState
import app.mapping4.SerializingEncoder
import app.motion2.RoomAssignment

/**
 * Inverse of RoomAssignmentDomainToPresentationMapper, so a round trip keeps the room id.
 */
class RoomAssignmentPresentationToDomainMapper : SerializingEncoder<RoomAssignment, RoomState>() {

  override fun encodeSerializableImpl(input: RoomAssignment): RoomState {
    return when (input) {
      is RoomAssignment.Room -> RoomState.Room(input.roomId)
      RoomAssignment.Unassigned -> RoomState.NoRoom
    }
  }
}
