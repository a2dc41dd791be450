/*
 * Fills in a request target on each call from the injected client, path parameters, request path
 * and query parameters, and keeps nothing that changes between calls.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint as HttpMethods
import io.ktor.http.c_2
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters
import app.network.request.RequestPath

class PersonUrl(
    urlString: String,
    private val networkClient: NetworkClient,
    private val pathParameters: @JvmSuppressWildcards PathParameters,
    private val requestPath: @JvmSuppressWildcards RequestPath,
    private val queryParameters: @JvmSuppressWildcards QueryParameters
) : (c_2, c_2) -> Unit {
    /**
     * Only url is changed: g receives HttpMethods.Get, f the client's host, and c the path built
     * from requestPath.path() with the path parameters applied; the query parameters are then
     * appended through url.g.
     */
    override fun invoke(url: c_2, it: c_2) {
        url.g(HttpMethods.Get)
        url.f(networkClient.host())
        url.c(networkClient.pathBuilder().withPathParameters(pathParameters).build(requestPath.path()))
        queryParameters.appendTo(url.g)
    }
}
