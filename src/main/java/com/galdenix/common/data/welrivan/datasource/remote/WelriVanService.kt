/*
 * Wraps two calls to one authorized endpoint path through the shared network client. A GET looks
 * up gateway account details, and a POST sends a migration request. Both take the same request
 * model: the GET spreads its fields into query parameters, while the POST sends it whole as the
 * body. Each unwraps the client's response through value.
 */
package com.galdenix.common.data.welrivan.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import app.gateway2.GatewayNetworkApiModel as DeviceApiListModel
import app.gateway2.GatewayNetworkRequestApiModel
import app.network.HttpEndpoints
import app.network.request.QueryParams

class WelriVanService(
    private val networkClient: NetworkClient,
) {

    suspend fun findGateway(gatewaySearchRequest: GatewayNetworkRequestApiModel): DeviceApiListModel {
        return networkClient.request<DeviceApiListModel>(
            ApiEndpoint.Get,
            path = HttpEndpoints.AuthorizePath("/wanIp/gatewayAccount"),
            queryParams = QueryParams(
                "customerId" to gatewaySearchRequest.customerId,
                "locationId" to gatewaySearchRequest.locationId,
                "deviceIp" to gatewaySearchRequest.deviceIp,
                "locationUUID" to gatewaySearchRequest.autoProvisionedLocationId
            ),
        ).value
    }

    /**
     * This uses the same path as findGateway and differs only in method and payload. It reads
     * value from the Unit response and returns nothing.
     */
    suspend fun migrateGateway(requestBody: GatewayNetworkRequestApiModel) {
        networkClient.request<Unit>(
            ApiEndpoint.Post,
            path = HttpEndpoints.AuthorizePath("/wanIp/gatewayAccount"),
            body = requestBody,
        ).value
    }

}
