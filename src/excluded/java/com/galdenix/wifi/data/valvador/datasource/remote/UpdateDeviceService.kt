package com.galdenix.wifi.data.valvador.datasource.remote

import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import app.device.rename.DeviceRenameRequestApiModel
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams

/**
 * Renames a device with a PUT to devices/{mac}, using the mac as the path key.
 */
class UpdateDeviceService(private val networkClient: NetworkClient) {

    suspend fun renameDevice(
        mac: String,
        requestBody: DeviceRenameRequestApiModel
    ) {
        // The call returns no body, so this completes with Unit.
        networkClient.callUnit(
            endpoint = ApiEndpoint.PUT,
            properties = HttpEndpoints.LiteralPath("devices/{mac}"),
            pathParameters = PathParams("mac" to mac),
            queryParameters = QueryParams(),
            body = requestBody
        )
    }
}
