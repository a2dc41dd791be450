/*
 * Builds, logs and sends a single GET request for a customer's daily sleep insights, then decodes
 * the reply into the response model. The caller's query is copied into a new request body whose
 * customer id comes from the configuration accessor. The request is built against the network
 * client's cloud host, default path parameters and default headers. Whether token refresh is
 * enabled on the built request decides which HTTP client is used. The request's method, host,
 * path, query parameters, headers and body are then copied into a Ktor builder before it is
 * executed.
 */
package com.galdenix.frodo.data.dailysleepinsights.datasource.remote

import androidx.navigation.h_2
import androidx.navigation.r
import api.ApiEvent
import app.network.request.CallHeader as ApiHeader
import api.ApiEndpoint as RequestHttpMethod
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.model.ApiRequest
import com.galdenix.frodo.data.dailysleepinsights.model.DailySleepInsightsApiRequest
import com.galdenix.frodo.data.dailysleepinsights.model.DailySleepInsightsResponseApiModel
import configuration.NetworkClientConfigurationAccessor
import content.EmptyBody
import event.ApiEventName
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.URLProtocol
import log.ApiLogger

internal class DailySleepInsightsService(
    private val networkClient: NetworkClient,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
) {
    suspend fun dailySleepInsights(
        query: DailySleepInsightsApiRequest
    ): DailySleepInsightsResponseApiModel {
        val requestBuilder = ApiRequest.NetworkRequestBuilder(RequestHttpMethod.Get)
        requestBuilder.format(ApiEventName("GetDailySleepInsightList"))
        // A missing customer id throws IllegalArgumentException before anything is built, logged
        // or sent.
        val customerId = networkClientConfigurationAccessor.customerId()
            ?: throw IllegalArgumentException(
                "Current customer id cannot be null."
            )
        // Only the time range and paging fields come from the query; any customer id it carries is
        // replaced by the configured one.
        requestBuilder.body(
            DailySleepInsightsApiRequest(
                customerId = customerId,
                startTime = query.startTime,
                endTime = query.endTime,
                pageSize = query.pageSize,
                pageStartKey = query.pageStartKey,
            )
        )
        val baseUrl = networkClient.cloudHost
        val headers = networkClient.defaultHeaders
        val apiRequest = requestBuilder.build(baseUrl, networkClient.defaultPathParameters, headers)
        val client =
            if (apiRequest.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
        val httpRequestBuilder = HttpRequestBuilder()
        val method = apiRequest.method
        val path = apiRequest.path
        // Whether a non-empty Authorization header is present
        val iterator = r.g(method, "requestHttpMethod", path, "path", networkClient)
        var authorizationHeader: ApiHeader? = null
        // The scan stops at the first header whose key name is exactly "Authorization", matched
        // case-sensitively, so later duplicates are never examined.
        while (iterator.hasNext()) {
            val header = iterator.next() as ApiHeader
            if (header.key.name == "Authorization") {
                authorizationHeader = header
                break
            }
        }
        // A missing header, a null value or an empty value all give false, so a header whose value
        // is "" logs as unauthenticated.
        val hasAuthorization = authorizationHeader?.value?.isNotEmpty() ?: false
        networkClient.logger.log(ApiEvent.Request("Http method: ${method.name}, Path: $path", hasAuthorization))
        ApiLogger.logRequest("API Request executed: \n", "", "\nParsed API model: ", networkClient, networkClient.logger)
        httpRequestBuilder.method = networkClient.toHttpMethod(apiRequest.method)
        httpRequestBuilder.url {
            // The scheme is fixed to HTTPS whatever host the built request carries.
            protocol = URLProtocol.HTTPS
            host = apiRequest.host
            // Using encodedPath means the path is taken as already percent-encoded and is not
            // escaped again.
            encodedPath = apiRequest.path
            apiRequest.queryParameters.appendTo(parameters)
        }
        networkClient.appendHeaders(apiRequest.headers, httpRequestBuilder.headers)
        // A body equal to EmptyBody leaves the Ktor builder's body unset.
        if (apiRequest.body != EmptyBody) {
            // Non-raw bodies go through h_2.b with the client's JSON codec and its serializers
            // module, while raw bodies are assigned unchanged.
            httpRequestBuilder.body = if (!apiRequest.isRawBody) {
                h_2.b(
                    Any::class.java,
                    networkClient.jsonCodec.serializersModule,
                    networkClient.jsonCodec,
                    apiRequest.body
                )
            } else {
                apiRequest.body
            }
        }
        // receive() executes the request and decodes the response into the function's declared
        // return type; network and decoding failures propagate to the caller.
        return HttpStatement(httpRequestBuilder, client).receive()
    }
}
