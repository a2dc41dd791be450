/*
 * Renames a device by sending a PUT to devices/{mac} with the rename body through the injected
 * network client, returning nothing to the caller.
 */
package com.galdenix.wifi.data.valvador.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import app.device.rename.DeviceRenameRequestApiModel
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams

class UpdateDeviceService(private val networkClient: NetworkClient) {

    suspend fun renameDevice(
        mac: String,
        requestBody: DeviceRenameRequestApiModel
    ) {
        // The mac string fills the {mac} placeholder in the literal path, and no query parameters
        // are sent.
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.LiteralPath("devices/{mac}"),
            pathParams = PathParams("mac" to mac),
            queryParams = QueryParams(),
            body = requestBody,
        ).value
    }
}
