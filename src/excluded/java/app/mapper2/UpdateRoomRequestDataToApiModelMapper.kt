package app.mapper2

import room.update.UpdateRoomRequestApiModel
import room.update.UpdateRoomRequestDataModel
import util.reflect.DataToApiMapper

/**
 * Maps the room name and device MAC addresses into a full room update body.
 */
class UpdateRoomRequestDataToApiModelMapper : DataToApiMapper<UpdateRoomRequestDataModel, UpdateRoomRequestApiModel>() {

    override fun map(input: UpdateRoomRequestDataModel): UpdateRoomRequestApiModel =
        UpdateRoomRequestApiModel(
            roomName = input.roomName,
            devices = input.deviceMacAddresses.toList(),
        )

}
