/*
 * Converts a domain room creation request into its data form. The MAC addresses are copied with
 * toList into devices, so later changes to the source collection do not reach them.
 */
package app.mapper2

import util.reflect.DataMapper
import device.room.motion.CreateRoomRequestDomainModel as CreateRoomRequest
import room.update.CreateRoomRequestDataModel as CreateRoomRequestData

class CreateRoomRequestMapper : DataMapper<CreateRoomRequest, CreateRoomRequestData>() {

    override fun mapToData(input: CreateRoomRequest): CreateRoomRequestData =
        CreateRoomRequestData(
            roomName = input.roomName,
            devices = input.deviceMacAddresses.toList(),
        )

}
