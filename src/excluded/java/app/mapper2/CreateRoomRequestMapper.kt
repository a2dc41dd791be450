package app.mapper2

import util.reflect.DataMapper
import device.room.motion.CreateRoomRequest
import room.update.CreateRoomRequestData

/**
 * Carries room name and devices from the domain request into the data model unchanged.
 */
class CreateRoomRequestMapper : DataMapper<CreateRoomRequest, CreateRoomRequestData>() {

    override fun mapToData(input: CreateRoomRequest): CreateRoomRequestData =
        CreateRoomRequestData(
            roomName = input.roomName,
            devices = input.devices.toList(),
        )

}
