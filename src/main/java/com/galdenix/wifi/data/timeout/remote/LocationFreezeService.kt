/*
 * Maps the location's freeze resource onto NetworkClient calls. Each method sends one request to
 * the fallback path "freeze", and get and update unwrap the response's value. The service holds
 * only the client, so calls need no order.
 */
package com.galdenix.wifi.data.timeout.remote

import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import freeze.model.FreezeStateRequestApiModel
import freeze.model.FreezeStateResponseApiModel

/** The location-wide freeze (timeout) on the cloud: read, set and removed. */
class LocationFreezeService(
    private val networkClient: NetworkClient
) {

    suspend fun getFreezeState(): FreezeStateResponseApiModel =
        networkClient.request<FreezeStateResponseApiModel>(ApiEndpoint.Get, HttpEndpoints.FallbackPath("freeze")).value

    suspend fun updateFreezeState(request: FreezeStateRequestApiModel): FreezeStateResponseApiModel =
        networkClient.request<FreezeStateResponseApiModel>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("freeze"),
            body = request
        ).value

    suspend fun deleteFreeze() {
        // The Unit result is not read, so the caller learns of success only by the call returning.
        networkClient.request<Unit>(ApiEndpoint.Delete, HttpEndpoints.FallbackPath("freeze"))
    }
}
