/*
 * Adapts a room store to the ItemSource and ChangeHandler interfaces. Each read or change takes
 * one snapshot of the rooms flow with first() and works only on that list. Rooms are matched by
 * case-insensitive name. Device changes write back the room's whole device list, then refresh the
 * device source.
 */
package com.galdenix.motion.data.room.repository

import devicesource.DeviceSource
import kotlinx.coroutines.flow.first
import app.mapper2.CreateRoomRequestMapper
import app.mapper2.RoomDataToDomainMapper
import app.mapper2.UpdateRoomNameRequestMapper
import room.update.CreateRoomRequestDataModel as CreateRoomRequestData
import room.update.RoomDataModel as RoomData
import room.update.UpdateRoomRequestDataModel
import device.room.motion.TorriFenToRoomRequest
import device.room.motion.RemoveDeviceFromRoomRequest
import device.room.motion.RoomDomainModel as Room
import device.room.motion.UpdateRoomNameRequest
import roomnames.PredefinedRoomNameSource
import app.repository.ChangeHandler
import app.repository.ItemSource
import rooms.RoomRepository

class RoomDataRepository(
    private val roomSource: RoomRepository,
    private val deviceSource: DeviceSource,
    private val predefinedRoomNameLocalSource: PredefinedRoomNameSource,
    private val roomDataToDomainModelMapper: RoomDataToDomainMapper,
    private val updateRoomNameRequestDomainToDataMapper: UpdateRoomNameRequestMapper,
    createRoomRequestDomainToDataMapper: CreateRoomRequestMapper
) : ItemSource, ChangeHandler {

    /**
     * Takes the first emission of the rooms flow and maps each entry to the domain model.
     */
    override suspend fun getItems(): List<Room> {
        val datas = roomSource.getRooms().first()
        return datas.map(roomDataToDomainModelMapper::map)
    }

    override suspend fun getNames(): Collection<String> {
        val predefinedNames = predefinedRoomNameLocalSource.dorneLin()
        val datas = roomSource.getRooms().first()
        val datasNames = datas.map(RoomData::roomName)
        // Stored names come first, then predefined ones. distinct() drops only exact matches, so
        // "Kitchen" and "kitchen" both stay.
        return (datasNames + predefinedNames).distinct()
    }

    // Creates the room when no room with that name exists yet, otherwise adds the devices to it.
    override suspend fun applyChange(change: TorriFenToRoomRequest) {
        val datas = roomSource.getRooms().first()
        // A null result means no stored room has this name, ignoring case.
        val roomIdIndex =
            findRoomIdByName(
                datas,
                change.roomName
            )
        if (roomIdIndex == null) {
            roomSource.createRoom(
                CreateRoomRequestData(
                    change.roomName,
                    change.deviceMacAddresses
                )
            )
        } else {
            // Merges the existing devices with the new ones and keeps the existing order. For
            // example, [A, B] plus [B, C] gives [A, B, C].
            val gramm =
                (getDeviceIdsOfRoom(
                    datas,
                    roomIdIndex
                ) + change.deviceMacAddresses).distinct()
            // The update carries the name as written in the change, not the stored spelling.
            roomSource.updateRoom(
                UpdateRoomRequestDataModel(
                    roomIdIndex,
                    change.roomName,
                    gramm
                )
            )
        }
        // Runs after either the create or the update, so device data picks up the new room
        // membership.
        deviceSource.refresh()
    }

    override suspend fun applyEvent(change: RemoveDeviceFromRoomRequest) {
        val datas = roomSource.getRooms().first()
        // Returns without updating or refreshing when no room matches.
        val roomIdIndex =
            findRoomIdByName(
                datas,
                change.roomName
            ) ?: return
        // Removes every occurrence of the address. If the address is absent, the same list is
        // still written back.
        val gramm =
            getDeviceIdsOfRoom(
                datas, roomIdIndex
            ) - change.deviceMacAddress
        roomSource.updateRoom(
            UpdateRoomRequestDataModel(
                roomIdIndex,
                change.roomName, gramm
            )
        )
        deviceSource.refresh()
    }

    override suspend fun submit(request: UpdateRoomNameRequest) {
        roomSource.updateRoomName(updateRoomNameRequestDomainToDataMapper.map(request))
    }

    /**
     * lowercase() does not depend on the locale. If several rooms match, the first one's id wins.
     */
    private fun findRoomIdByName(
        datas: Collection<RoomData>,
        roomName: String
    ): String? =
        datas.firstOrNull { it.roomName.lowercase() == roomName.lowercase() }?.roomId

    /**
     * first() would throw if no room had this id. Both callers pass an id taken from the same
     * snapshot, so a match exists.
     */
    private fun getDeviceIdsOfRoom(
        datas: Collection<RoomData>,
        roomIdIndex: String
    ): Collection<String> =
        datas.first { it.roomId == roomIdIndex }.devices

}
