/*
 * Sends security-event statistics requests as HTTPS POST calls and decodes each reply into a daily
 * or an hourly model. Both methods use the same path and request type and differ only in the
 * response type they decode. Each builds fresh empty header, query and path parameter objects,
 * then, inside the post builder, logs the call, copies the client's default headers, sets the URL,
 * writes the body and finally adds the per-call headers.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import com.galdenix.source.network.NetworkClient
import gs0.RequestOptions
import i7.RequestHeaders
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.http.URLProtocol
import p7.HttpRequestUtils
import pq0.DailyEventsStatsApiModel
import pq0.HourlyEventsStatsApiModel
import pq0.SecurityEventsApiRequest
import wi.ApiEvent
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters

/**
 * Holds only the network client, which supplies the HTTP client, default headers, host, path
 * resolver, body encoder and logger for every call.
 */
class SecurityEventsService(
    private val networkClient: NetworkClient
) {
    /**
     * Returns the decoded daily stats; nothing here catches errors, so a failed request or
     * decoding error reaches the caller.
     */
    suspend fun fetchDailySecurityEventsStats(
        request: SecurityEventsApiRequest
    ): DailyEventsStatsApiModel {

        // generate the request
        val basePathWithPathParams =
            RequestOptions.ApiPath("securityPolicy/guard/eventStats")
        val headersParams = RequestHeaders()
        val queryParams = QueryParameters()
        val pathParams = PathParameters()

        val client = networkClient.httpClient()
        return client.post<DailyEventsStatsApiModel> {
            // True only when a default header named exactly "Authorization" exists and its value
            // is non-empty; a missing header or empty value gives false, and only the first match
            // is checked.
            val isAuthorized = networkClient.defaultHeaders()
                .firstOrNull { it.name.value == "Authorization" }
                ?.value?.let { it.isNotEmpty() } ?: false
            // The logged event carries just the method, base path and the authorization flag, not
            // the header value itself.
            networkClient.logger.log(
                ApiEvent.HttpRequest("Http method: POST, Path: $basePathWithPathParams", isAuthorized)
            )
            networkClient.logger.debug(
                "API Request executed: \n" +
                    "POST Request: \nBasePath: $basePathWithPathParams \nQueryParameters: $queryParams" +
                    " \nPathParameters: $pathParams \nencodeDefaults: true \nrequestBody: $request \n" +
                    "\nParsed API model: "
            )
            // the authorization header is kept, so no default header is removed
            val withAuthorization = true
            // The defaults are copied into a new mutable list so the removal step below works on
            // this copy rather than on the client's list.
            val requestHeaders = networkClient.defaultHeaders().toMutableList()
            // The predicate ignores the header itself, so it drops either every header or none;
            // with the flag true it drops none.
            requestHeaders.removeAll { !withAuthorization }
            for (header in requestHeaders) {
                HttpRequestUtils.networkHeader(this, header.name.value, header.value)
            }
            // The host comes from the network client and the scheme is fixed to HTTPS, whatever
            // the client's defaults are.
            url {
                protocol = URLProtocol.HTTPS
                host = networkClient.cloudHost
                // Path parameters are resolved first, and the base path is then resolved against
                // that result.
                path(networkClient.pathResolver().run {
                    resolveWithPathComponents(pathParams)
                        .resolve(basePathWithPathParams.path)
                })
                queryParams.addToUrl(parameters)
            }
            // The true flag matches the "encodeDefaults: true" line written to the debug log
            // above.
            networkClient.appendRequestBody(this, request, true)
            // Per-call headers are added after the default headers, so they come later in the
            // request.
            headers {
                headersParams.forEachHeader { name, value ->
                    HttpRequestUtils.networkHeader(this@post, name, value)
                }
            }
        }
    }

    /**
     * Same path, body and header steps as the daily call; only the decoded response type,
     * HourlyEventsStatsApiModel, differs.
     */
    suspend fun fetchHourlySecurityEventsStats(
        request: SecurityEventsApiRequest
    ): HourlyEventsStatsApiModel {

        // generate the request
        val basePathWithPathParams =
            RequestOptions.ApiPath("securityPolicy/guard/eventStats")
        val headersParams = RequestHeaders()
        val queryParams = QueryParameters()
        val pathParams = PathParameters()

        val client = networkClient.httpClient()
        return client.post<HourlyEventsStatsApiModel> {
            val isAuthorized = networkClient.defaultHeaders()
                .firstOrNull { it.name.value == "Authorization" }
                ?.value?.let { it.isNotEmpty() } ?: false
            networkClient.logger.log(
                ApiEvent.HttpRequest("Http method: POST, Path: $basePathWithPathParams", isAuthorized)
            )
            networkClient.logger.debug(
                "API Request executed: \n" +
                    "POST Request: \nBasePath: $basePathWithPathParams \nQueryParameters: $queryParams" +
                    " \nPathParameters: $pathParams \nencodeDefaults: true \nrequestBody: $request \n" +
                    "\nParsed API model: "
            )
            // the authorization header is kept, so no default header is removed
            val withAuthorization = true
            val requestHeaders = networkClient.defaultHeaders().toMutableList()
            requestHeaders.removeAll { !withAuthorization }
            for (header in requestHeaders) {
                HttpRequestUtils.networkHeader(this, header.name.value, header.value)
            }
            url {
                protocol = URLProtocol.HTTPS
                host = networkClient.cloudHost
                path(networkClient.pathResolver().run {
                    resolveWithPathComponents(pathParams)
                        .resolve(basePathWithPathParams.path)
                })
                queryParams.addToUrl(parameters)
            }
            networkClient.appendRequestBody(this, request, true)
            headers {
                headersParams.forEachHeader { name, value ->
                    HttpRequestUtils.networkHeader(this@post, name, value)
                }
            }
        }
    }
}
