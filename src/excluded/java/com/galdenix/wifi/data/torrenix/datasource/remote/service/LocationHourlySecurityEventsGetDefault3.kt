/*
 * Fills the first of two Ktor URLBuilder arguments from a network client and from request pieces
 * kept since construction. Each invoke runs the same four steps in a fixed order, and it calls
 * client.host() and client.pathBuilder() afresh every time.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import com.galdenix.source.network.NetworkClient
import io.ktor.http.URLBuilder
import p91.HttpMethods
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters
import app.network.request.RequestPath

class LocationHourlySecurityEventsGetDefault3(
    urlString: String,
    private val client: NetworkClient,
    private val pathParameters: PathParameters,
    private val requestPath: RequestPath,
    private val queryParameters: QueryParameters,
) : Function2<URLBuilder, URLBuilder, Unit> {
    // Points the URL at the client's host and resolved path, then adds the query parameters.
    override fun invoke(urlBuilder: URLBuilder, builder: URLBuilder) {
        urlBuilder.g(HttpMethods.DEFAULT)
        urlBuilder.f(client.host())
        // The path parameters are bound to the path builder before build is given the request path
        // value.
        urlBuilder.c(client.pathBuilder().withParameters(pathParameters).build(requestPath.value()))
        queryParameters.applyTo(urlBuilder.g)
    }
}
