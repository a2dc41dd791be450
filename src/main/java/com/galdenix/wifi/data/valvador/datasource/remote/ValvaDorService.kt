/*
 * Sets a device's custom type by sending a PATCH to devices/{mac}/customType with a device-type
 * body through the injected network client, returning nothing.
 */
package com.galdenix.wifi.data.valvador.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams

class ValvaDorService(private val networkClient: NetworkClient) {
    suspend fun updateValvaDor(
        mac: String,
        requestBody: DeviceTypeApiRequestModel
    ) {
        // Unlike the rename call, the path is wrapped as FallbackPath rather than LiteralPath; mac
        // fills {mac}, and the query parameters are empty.
        networkClient.request<Unit>(
            ApiEndpoint.Patch,
            path = HttpEndpoints.FallbackPath("devices/{mac}/customType"),
            pathParams = PathParams("mac" to mac),
            queryParams = QueryParams(),
            body = requestBody,
        ).value
    }
}
