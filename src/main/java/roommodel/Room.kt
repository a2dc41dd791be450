package roommodel

/** A room as the live motion use case names it (GetLiveMotionUseCaseImpl): the room of the room repository. */
typealias Room = device.room.motion.RoomDomainModel
