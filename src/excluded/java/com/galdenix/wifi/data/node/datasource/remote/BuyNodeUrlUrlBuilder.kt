/*
 * Sets up a Ktor URLBuilder, usable as a (URLBuilder, URLBuilder) -> Unit function, from the
 * client's base URL and base path, path parameters, request path and query parameters.
 */
package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.NetworkClient
import io.ktor.http.URLBuilder
import api.ApiEndpoint as HttpMethods
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters
import app.network.request.RequestPath

public class BuyNodeUrlUrlBuilder(
    accept: String,
    private val networkClient: NetworkClient,
    private val pathParameters: PathParameters,
    private val requestPath: RequestPath,
    private val queryParameters: QueryParameters
) : (URLBuilder, URLBuilder) -> Unit {
    public override fun invoke(url: URLBuilder, subUrl: URLBuilder) {
        url.apply {
            g(HttpMethods.Get)
            f(networkClient.baseUrl)
            // The path is built left to right: basePath plus pathParameters, then requestPath.path
            // appended to that.
            c(networkClient.basePath.plus(pathParameters).appendPath(requestPath.path))
            // Query parameters are applied as the last step.
            queryParameters.value(g)
        }
    }
}
