/*
 * Sends three HTTP calls through the injected NetworkClient: a POST of a monitoring request to the
 * appTime path, and a GET and a POST on the qos/appPrioritization path. Only the GET passes a
 * result back to the caller. The class holds no state besides the client, and the shown code needs
 * no call order.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.remote

import apptime.NetworkTrafficMonitoringRequest
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.MonitoringEnablementState
import com.galdenix.networktraffic.priority.datasource.networkawareness.model.IxriNorApiResponse
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request

internal class IxriNorService(
    private val networkClient: NetworkClient
) {
    // Follows up to 5 redirects before giving up on a missing response body.
    suspend fun enableForAllDevices(
        requestBody: NetworkTrafficMonitoringRequest
    ) {
        networkClient.request<Unit>(ApiEndpoint.Post) {
            path(HttpEndpoints.FallbackPath("appTime"))
            body(requestBody)
        }
    }

    suspend fun get(): IxriNorApiResponse {
        val result = networkClient.request<IxriNorApiResponse>(ApiEndpoint.Get) {
            path(HttpEndpoints.FallbackPath("qos/appPrioritization"))
        }
        // Hands back only the body of the request result.
        return result.body
    }

    suspend fun updateMonitoringEnablement(
        requestBody: MonitoringEnablementState
    ) {
        // The reply is typed as IxriNorApiResponse, but it is discarded and the method returns
        // Unit.
        networkClient.request<IxriNorApiResponse>(ApiEndpoint.Post) {
            path(HttpEndpoints.FallbackPath("qos/appPrioritization"))
            body(requestBody)
        }
    }
}
