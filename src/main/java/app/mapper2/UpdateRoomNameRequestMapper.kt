/*
 * Converts the domain rename request into its data form, keeping both the room id and the new
 * name; the API body mapper later uses only the name.
 */
package app.mapper2

import util.reflect.DataMapper
import device.room.motion.UpdateRoomNameRequest
import room.update.UpdateRoomNameRequestDataModel

class UpdateRoomNameRequestMapper : DataMapper<UpdateRoomNameRequest, UpdateRoomNameRequestDataModel>() {

    override fun mapToData(input: UpdateRoomNameRequest): UpdateRoomNameRequestDataModel =
        UpdateRoomNameRequestDataModel(
            roomId = input.roomId,
            newName = input.newName,
        )
}
