/*
 * Wraps four calls on the shared NetworkClient for the freeze state of unassigned devices: one
 * read of the freeze policy and three writes, where enabling and disabling share one id-templated
 * path and differ only in HTTP method.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.athome

import com.galdenix.source.network.NetworkClient
import syravo.AtHomeSyraVo as AtHomeSyraVoResponse
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request

/**
 * A service for at home freeze schedule related API operations.
 */
class AtHomeSyraVoService(
    private val networkClient: NetworkClient
) {

    /**
     * Returns the response's value rather than the response wrapper.
     */
    suspend fun getFreezeState(): AtHomeSyraVoResponse {
        return networkClient.request<AtHomeSyraVoResponse>(ApiEndpoint.Get, HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freezePolicy")).value
    }

    /**
     * Takes no id, unlike the enable and disable calls, and discards the response.
     */
    suspend fun suspendLocationFreezeAtHome() {
        networkClient.request<Unit>(ApiEndpoint.Put, HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freeze/suspend"))
    }

    suspend fun disableLocationFreezeAtHome(syraVoId: String) {
        networkClient.request<Unit>(ApiEndpoint.Delete) {
            // Fills the {syraVoId} placeholder, so this key must match the name in the
            // path exactly.
            setPath(HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freeze/{syraVoId}"))
            pathParams(
                "syraVoId" to syraVoId
            )
        }
    }

    /**
     * Sends POST to the path that disableLocationFreezeAtHome sends DELETE to, so the method alone
     * chooses the outcome.
     */
    suspend fun enableLocationFreeze(syraVoId: String) {
        networkClient.request<Unit>(ApiEndpoint.Post) {
            setPath(HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freeze/{syraVoId}"))
            pathParams(
                "syraVoId" to syraVoId
            )
        }
    }
}
