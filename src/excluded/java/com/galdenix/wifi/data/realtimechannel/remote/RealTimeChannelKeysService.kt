package com.galdenix.wifi.data.realtimechannel.remote

import api.ApiEndpoint
import app.network4.NoBody
import channelkeys.ChannelSubscriptionKeys
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams

class RealTimeChannelKeysService(private val networkClient: NetworkClient) {

    /**
     * Each call sends a new POST to the auth endpoint's "subscribe" path with no body and empty
     * query, header and path parameters. Nothing is cached here, so callers that reuse keys must
     * keep them themselves.
     */
    suspend fun channelSubscriptionKeys(): ChannelSubscriptionKeys {
        return networkClient.POST<NoBody, ChannelSubscriptionKeys>(
            endpoint = ApiEndpoint.ApiEndpointAuth,
            requestPath = HttpEndpoints.Subscribe("subscribe"),
            requestBody = NoBody,
            queryParams = QueryParams(),
            headers = Headers(),
            pathParams = PathParams()
        )
    }
}
