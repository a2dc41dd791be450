/*
 * Builds the API body for renaming a room, which carries only the new name; the room id held in
 * the data model is not part of the body.
 */
package app.mapper2

import room.update.UpdateRoomNameRequestApiModel
import room.update.UpdateRoomNameRequestDataModel
import apimapping.DataToApiMapper

class UpdateRoomNameRequestDataToApiMapper : DataToApiMapper<UpdateRoomNameRequestDataModel, UpdateRoomNameRequestApiModel>() {

    override fun toApi(input: UpdateRoomNameRequestDataModel): UpdateRoomNameRequestApiModel =
        UpdateRoomNameRequestApiModel(
            roomName = input.newName,
        )
}
