/*
 * Carries a room's id together with the new name for that room.
 */
package devicelist2

data class UpdateRoomNameUiModel(val roomId: String, val newName: String)
