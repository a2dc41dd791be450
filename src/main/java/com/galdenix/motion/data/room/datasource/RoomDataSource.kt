/*
 * Serves rooms from a cache and sends room changes through a remote service. Reads go through the
 * cache, with fetchRooms as the loader that calls the service and maps each API room to a data
 * model. Every write sends its mapped request and then calls refresh, which loads the full list
 * from the service into the cache. refreshRooms does the same reload.
 */
package com.galdenix.motion.data.room.datasource

import app.mapper2.CreateRoomRequestDataToApiMapper
import app.mapper2.RoomApiToDataModelMapper
import app.mapper2.UpdateRoomDevicesRequestDataToApiMapper
import app.mapper2.UpdateRoomNameRequestDataToApiMapper
import app.mapper2.UpdateRoomRequestDataToApiModelMapper
import com.galdenix.motion.data.room.remote.RoomService
import com.galdenix.source.local.cache.model.Cache
import kotlinx.coroutines.flow.Flow
import room.update.CreateRoomRequestDataModel as CreateRoomRequestData
import room.update.RoomDataModel as Room
import room.update.UpdateRoomNameRequestDataModel
import room.update.UpdateRoomRequestDataModel
import rooms.RoomRepository

class RoomDataSource(
    private val cache: Cache<Collection<Room>>,
    private val roomService: RoomService,
    private val roomApiToDataModelMapper: RoomApiToDataModelMapper,
    private val createRoomRequestDataToApiMapper: CreateRoomRequestDataToApiMapper,
    private val updateRoomNameRequestDataToApiMapper: UpdateRoomNameRequestDataToApiMapper,
    updateRoomDevicesRequestDataToApiMapper: UpdateRoomDevicesRequestDataToApiMapper,
    private val updateRoomRequestDataToApiModelMapper: UpdateRoomRequestDataToApiModelMapper
) : RoomRepository {

    override suspend fun getRooms(): Flow<Collection<Room>> = cache.emitOnEmpty {
        fetchRooms()
    }.flow

    override suspend fun refreshRooms() {
        refresh()
    }

    /**
     * Keeps the service's order, and an empty response yields an empty list rather than an error.
     */
    private suspend fun fetchRooms(): List<Room> {
        val response = roomService.rooms()

        return response.map { apiRoomModel ->
            roomApiToDataModelMapper.map(apiRoomModel)
        }
    }

    override suspend fun createRoom(request: CreateRoomRequestData) {
        roomService.createRoom(createRoomRequestDataToApiMapper.toApiModel(request))
        // Runs only after createRoom returns, so if the service call throws, the cache is left as
        // it was.
        refresh()
    }

    override suspend fun updateRoomName(request: UpdateRoomNameRequestDataModel) {
        roomService.updateRoomName(
            roomId = request.roomId,
            request.let(updateRoomNameRequestDataToApiMapper::toApiModel)
        )
        refresh()
    }

    // Nothing to do here
    override suspend fun torriFenToRooms() {
    }

    override suspend fun updateRoom(request: UpdateRoomRequestDataModel) {
        roomService.updateRoom(
            roomId = request.roomId,
            request.let(updateRoomRequestDataToApiModelMapper::toApiModel)
        )
        refresh()
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun refresh() {
        // The lambda ignores the cached value, so the new list is built only from a fresh fetch
        // and never merged with what was cached.
        cache.emit { _ -> fetchRooms() }
    }
}
