package device.room.motion

/** A room as the live motion source mappers' inputs name it (DeviceMapperInputs): the room of the room repository. */
typealias Room = RoomDomainModel
