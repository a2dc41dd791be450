/*
 * Turns a room id into a RoomState. Any non-empty string, whitespace included, gives Room; only ""
 * gives NoRoom.
 */
package app.device.mapper3

import app.device.models.RoomState
import mapper.DomainMapper

class NonBlankStringMapper : DomainMapper<String, RoomState>() {

    override fun map(input: String): RoomState {
        return if (input.isNotEmpty()) {
            RoomState.Room(id = input)
        } else {
            RoomState.NoRoom
        }
    }
}
