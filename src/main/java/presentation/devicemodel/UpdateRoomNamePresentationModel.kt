/*
 * Pairs a room id with the new name to give that room.
 */
package presentation.devicemodel

data class UpdateRoomNamePresentationModel(
    val roomId : String,
    val newName : String,
) {
}
