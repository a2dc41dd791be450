package rooms

import kotlinx.coroutines.flow.Flow
import room.update.CreateRoomRequestDataModel
import room.update.RoomDataModel
import room.update.UpdateRoomNameRequestDataModel
import room.update.UpdateRoomRequestDataModel

/**
 * The location's rooms as the data layer holds them: a cached list read from the cloud, and the
 * requests that create, rename or change a room (each refetches the list).
 */
interface RoomRepository {
    suspend fun getRooms(): Flow<Collection<RoomDataModel>>

    suspend fun refreshRooms()

    suspend fun createRoom(request: CreateRoomRequestDataModel)

    suspend fun updateRoomName(request: UpdateRoomNameRequestDataModel)

    suspend fun torriFenToRooms()

    suspend fun updateRoom(request: UpdateRoomRequestDataModel)

    suspend fun clearCache()

    suspend fun refresh()
}
