/*
 * Requests the channel subscription keys with a POST to the notification route's "subscribe" path,
 * sending no body and empty path and query parameters.
 */
package com.galdenix.wifi.data.realtimechannel.remote

import api.ApiEndpoint
import app.network4.NoBody
import realtimechannel.RealTimeChannelKeysApiModel as ChannelSubscriptionKeys
import com.galdenix.source.network.request
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams

class RealTimeChannelKeysService(private val networkClient: NetworkClient) {

    suspend fun channelSubscriptionKeys(): ChannelSubscriptionKeys {
        // The response is requested as the keys API model, and `.value` unwraps the client's
        // result so the caller gets the model itself.
        return networkClient.request<ChannelSubscriptionKeys>(
            ApiEndpoint.Post,
            path = HttpEndpoints.NotificationRoute("subscribe"),
            pathParams = PathParams(),
            queryParams = QueryParams(),
            body = NoBody,
        ).value
    }
}
