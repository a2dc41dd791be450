/*
 * Wraps room REST calls around one shared NetworkClient: a GET to list rooms, a POST to create
 * one, and two PATCH calls on a single room. Each method suspends, sends through the generic
 * request helper and returns the result's value, typed by the helper's type argument.
 */
package com.galdenix.motion.data.room.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import app.network.request.PathParams
import room.update.CreateRoomRequestApiModel as CreateRoomRequest
import room.update.RoomApiModel
import room.update.UpdateRoomNameRequestApiModel
import room.update.UpdateRoomRequestApiModel

class RoomService(
    private val networkClient: NetworkClient
) {
    suspend fun rooms(): List<RoomApiModel> = networkClient.request<List<RoomApiModel>>(
        ApiEndpoint.Get,
        path = HttpEndpoints.FallbackPath("rooms"
        ),
    ).value

    /**
     * Typed as Unit, so callers get no data back.
     */
    suspend fun createRoom(requestBody: CreateRoomRequest): Unit = networkClient.request<Unit>(
        ApiEndpoint.Post,
        path = HttpEndpoints.FallbackPath("rooms"
        ),
        body = requestBody,
    ).value

    /**
     * Fills the {roomId} placeholder from PathParams.
     */
    suspend fun updateRoom(roomId: String, requestBody: UpdateRoomRequestApiModel): Unit = networkClient.request<Unit>(
        ApiEndpoint.Patch,
        path = HttpEndpoints.FallbackPath("rooms/{roomId}"
        ),
        pathParams = PathParams(("roomId" to roomId)),
        body = requestBody,
    ).value

    /**
     * Uses the same verb and path as updateRoom, differing only in body type.
     */
    suspend fun updateRoomName(roomId: String, requestBody: UpdateRoomNameRequestApiModel): Unit = networkClient.request<Unit>(
        ApiEndpoint.Patch,
        path = HttpEndpoints.FallbackPath("rooms/{roomId}"
        ),
        pathParams = PathParams(("roomId" to roomId)),
        body = requestBody,
    ).value

}
