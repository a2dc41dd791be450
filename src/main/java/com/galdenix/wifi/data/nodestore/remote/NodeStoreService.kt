/*
 * Fetches a store URL model with a GET to the oauth/authorize path, sending each field of the
 * request model as a query parameter. When an authorization value is given, it resends the
 * client's default headers with that value in place of the Authorization header's value. When the
 * value is null, this method adds no headers.
 */
package com.galdenix.wifi.data.nodestore.remote

import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint
import com.galdenix.source.network.request
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel as AuthorizeRequest
import com.galdenix.wifi.data.node.model.BuyNodeUrlApiModel
import app.network.request.QueryParams

class NodeStoreService(
    private val networkClient: NetworkClient
) {

    suspend fun nodeStoreUrl(
        authorizeRequest: AuthorizeRequest,
        authorization: String?
    ): BuyNodeUrlApiModel {
        return networkClient.request<BuyNodeUrlApiModel>(ApiEndpoint.Get) {
            setPath(HttpEndpoints.AuthorizePath("oauth/authorize"))
            addQueryParams(
                "redirect_uri" to authorizeRequest.redirectUri,
                "client_id" to authorizeRequest.clientId,
                "response_type" to authorizeRequest.responseType,
                "format" to authorizeRequest.responseFormat,
                "state" to authorizeRequest.csrfStateCode,
                "scope" to authorizeRequest.authorizationScope
            )
            // Only a default header named exactly "Authorization" gets the new value, and every
            // other default header is resent unchanged. If no default header has that name, the
            // passed value is never sent.
            authorization?.let { auth ->
                networkClient.defaultHeaders.map {
                    if (it.headerName.name == "Authorization") it.copy(value = auth) else it
                }.forEach { header(it) }
            }
        }.value
    }
}
