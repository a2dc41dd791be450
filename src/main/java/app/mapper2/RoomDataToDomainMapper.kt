/*
 * Converts a data room into a domain room. A null location id becomes an empty string and a null
 * device list becomes an empty list, the same defaults the API-to-data mapper applies.
 */
package app.mapper2

import mapper.DomainMapper
import device.room.motion.RoomDomainModel as DomainRoom
import room.update.RoomDataModel as Room

class RoomDataToDomainMapper : DomainMapper<Room, DomainRoom>() {

    override fun map(input: Room): DomainRoom =
        DomainRoom(
            roomId = input.roomId,
            roomName = input.roomName,
            locationId = input.locationId ?: "",
            devices = input.devices.orEmpty(),
        )
}
