package com.galdenix.wifi.data.nodestore.remote

import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import oauth.AuthorizeRequest
import oauth.AuthorizeResult
import app.network.request.QueryParams

/**
 * Asks the OAuth authorize endpoint for a store URL built from the request's fields.
 */
class NodeStoreService(
    private val networkClient: NetworkClient
) {

    suspend fun nodeStoreUrl(
        authorizeRequest: AuthorizeRequest,
        authorization: String?
    ): AuthorizeResult {
        // Without an authorization, headers is null, leaving the header choice to the client's own
        // handling of a null value.
        return networkClient.get<AuthorizeResult>(
            path = HttpEndpoints.AuthorizePath("oauth/authorize"),
            queryParams = QueryParams(
                "redirect_uri" to authorizeRequest.redirectUri,
                "client_id" to authorizeRequest.clientId,
                "response_type" to authorizeRequest.responseType,
                "format" to authorizeRequest.format,
                "state" to authorizeRequest.state,
                "scope" to authorizeRequest.scope
            ),
            // A given authorization replaces the client's default Authorization header
            headers = authorization?.let { auth ->
                networkClient.defaultHeaders.map {
                    // Only an existing Authorization header is replaced, so if the defaults lack
                    // one, the given authorization is never sent.
                    if (it.headerName.value == "Authorization") it.withValue(auth) else it
                }
            }
        ).data
    }
}
