package com.galdenix.torrenix.data.datasource.remote.service

import apiendpoint.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.torrenix.model.SecurityPolicyApiModel
import app.protection.UpdateTorreNixSettingsRequestApiModel
import app.protection.UpdateLocationTorreNixSettingsRequestApiModel
import app.network.request.PathParams
import app.network.request.QueryParams

// Service class with suspend calls that send security settings updates
// through the network client and decode the security policy from the response.
class TorreNixService(
    val networkClient: NetworkClient,
) {

    /**
     * Posts to the per-device policy path; "{macAddress}" is filled from the PathParams entry with
     * the same key, so that key and the placeholder name must stay matched.
     */
    suspend fun updateDeviceSettings(
        deviceMacAddress: String,
        body: UpdateTorreNixSettingsRequestApiModel,
    ): SecurityPolicyApiModel = networkClient.post(
        endpoint = ApiEndpoint.Path("devices/{macAddress}/securityPolicy"),
        pathParams = PathParams(mapOf("macAddress" to deviceMacAddress)),
        queryParams = QueryParams(),
        body = body
    )

    /**
     * Posts to the location-wide policy path, which has no placeholders, so PathParams is left
     * empty and no device is named.
     */
    suspend fun updateLocationSettings(
        body: UpdateLocationTorreNixSettingsRequestApiModel,
    ): SecurityPolicyApiModel = networkClient.post(
        endpoint = ApiEndpoint.Path("securityPolicy"),
        queryParams = QueryParams(),
        pathParams = PathParams(),
        body = body
    )
}
