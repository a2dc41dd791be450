/*
 * Posts an unquarantine request for one device to the anomaly websites whitelist endpoint and
 * returns the raw HttpResponse, so the caller must check the status.
 */
package com.galdenix.common.data.torrenix.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.common.data.torrenix.datasource.remote.model.QuarantineDeviceRemoteRequest
import com.galdenix.source.network.NetworkClient
import io.ktor.client.statement.HttpResponse
import app.network.request.PathParams

class QuarantineDeviceService(
    private val networkClient: NetworkClient
) {

    /**
     * The {macAddress} placeholder in the path template is filled from macAddress through
     * PathParams, and requestBody is sent as the POST body.
     */
    suspend fun unquarantineDevice(
        macAddress: String,
        requestBody: QuarantineDeviceRemoteRequest
    ): HttpResponse = networkClient.request<HttpResponse>(
        ApiEndpoint.Post,
        path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy/anomaly/websites/whitelist"),
        pathParams = PathParams("macAddress" to macAddress),
        body = requestBody,
    ).value
}
