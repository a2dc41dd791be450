package app.mapper2

import room.update.CreateRoomRequest
import room.update.CreateRoomRequestData
import util.reflect.DataToApiMapper

/**
 * Builds the create-room API request; the device collection becomes the MAC address list.
 */
class CreateRoomRequestDataToApiMapper : DataToApiMapper<CreateRoomRequestData, CreateRoomRequest>() {

    override fun map(input: CreateRoomRequestData): CreateRoomRequest =
        CreateRoomRequest(
            roomName = input.roomName,
            deviceMacAddressList = input.devices.toList(),
        )

}
