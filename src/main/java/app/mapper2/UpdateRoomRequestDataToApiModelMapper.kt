/*
 * Builds the API request for updating a room. The room name is copied as is, and the MAC addresses
 * are copied into a new list under devices.
 */
package app.mapper2

import room.update.UpdateRoomRequestApiModel
import room.update.UpdateRoomRequestDataModel
import apimapping.DataToApiMapper

class UpdateRoomRequestDataToApiModelMapper : DataToApiMapper<UpdateRoomRequestDataModel, UpdateRoomRequestApiModel>() {

    override fun toApi(input: UpdateRoomRequestDataModel): UpdateRoomRequestApiModel =
        UpdateRoomRequestApiModel(
            roomName = input.roomName,
            devices = input.deviceMacAddresses.toList(),
        )

}
