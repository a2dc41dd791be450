/*
 * Converts an API room into a data room. A missing location id becomes an empty string and a
 * missing device list becomes an empty list.
 */
package app.mapper2

import mapper.DomainMapper
import room.update.RoomApiModel
import room.update.RoomDataModel as Room

class RoomApiToDataModelMapper : DomainMapper<RoomApiModel, Room>() {

    override fun map(input: RoomApiModel): Room =
        Room(
            roomId = input.id,
            roomName = input.roomName,
            locationId = input.locationId ?: "",
            devices = input.devices.orEmpty(),
        )
}
