/*
 * Converts a room creation request from data to API form. The name is copied as is, and the
 * devices are copied with toList into a new MAC address list.
 */
package app.mapper2

import room.update.CreateRoomRequestApiModel as CreateRoomRequest
import room.update.CreateRoomRequestDataModel as CreateRoomRequestData
import apimapping.DataToApiMapper

class CreateRoomRequestDataToApiMapper : DataToApiMapper<CreateRoomRequestData, CreateRoomRequest>() {

    override fun toApi(input: CreateRoomRequestData): CreateRoomRequest =
        CreateRoomRequest(
            roomName = input.roomName,
            deviceMacAddressList = input.devices.toList(),
        )

}
