/*
 * Pairs the id of the room to rename with its new name.
 */
package room.update

data class UpdateRoomNameRequestDataModel(
    val roomId: String,
    val newName: String
)
