package com.galdenix.motion.data.room.remote

import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import app.network.request.PathParams
import room.update.CreateRoomRequest
import room.update.RoomApiModel
import room.update.UpdateRoomNameRequestApiModel
import room.update.UpdateRoomRequestApiModel

/**
 * Thin wrapper over the "rooms" collection; each call is one request, and the decoded body is
 * returned through .data.
 */
class RoomService(
    private val networkClient: NetworkClient
) {
    suspend fun rooms(): List<RoomApiModel> = networkClient.GET<List<RoomApiModel>>(
        endpointTemplate = HttpEndpoints.FallbackPath(
            template = "rooms"
        )
    ).data

    /**
     * Expects no response payload, so it decodes to Unit.
     */
    suspend fun createRoom(requestBody: CreateRoomRequest): Unit = networkClient.POST<Unit>(
        endpointTemplate = HttpEndpoints.FallbackPath(
            template = "rooms"
        )
    ) {
        body(requestBody)
    }.data

    suspend fun updateRoom(roomId: String, requestBody: UpdateRoomRequestApiModel): Unit = networkClient.PATCH<Unit>(
        endpointTemplate = HttpEndpoints.FallbackPath(
            template = "rooms/{roomId}"
        ),
        pathParams = PathParams(("roomId" to roomId)),
    ) {
        body(requestBody)
    }.data

    /**
     * Same PATCH path as updateRoom, so both reach one resource; only the request body differs.
     */
    suspend fun updateRoomName(roomId: String, requestBody: UpdateRoomNameRequestApiModel): Unit = networkClient.PATCH<Unit>(
        endpointTemplate = HttpEndpoints.FallbackPath(
            template = "rooms/{roomId}"
        ),
        pathParams = PathParams(("roomId" to roomId)),
    ) {
        body(requestBody)
    }.data

}
