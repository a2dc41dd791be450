/*
 * Posts a security-event statistics request to the cloud host and decodes the reply as daily or
 * hourly statistics, following redirects itself. Each method builds a NetworkRequest from a fixed
 * endpoint path and the NetworkClient's host, default headers and default path parameters. It then
 * loops: it opens a fresh HTTP client, sends the current request, decodes the body, closes the
 * client, and either turns a 302 or 307 Location into a new request or accepts the decoded body.
 * The two methods differ only in the decoded type, and neither keeps state between calls.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import app.network.HttpEndpoints
import api.ApiEndpoint as AuthorizationType
import api.ResultWrapper
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraStatsRequestApiModel as SecurityEventsApiRequest
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import securityevents2.DailyEventsStatsApiModel as DailySecurityEventsStats
import securityevents2.HourlyEventsStatsApiModel as HourlySecurityEventsStats

/**
 * Holds only the injected NetworkClient, so calls on one instance share nothing but that client.
 */
public class BelleTraService (private val networkClient: NetworkClient) {
    /**
     * Suspends until a decoded response arrives, and throws if none arrives within the redirect
     * limit.
     */
    public suspend fun fetchDailySecurityEventsStats(
        requestBody: SecurityEventsApiRequest,
    ): DailySecurityEventsStats {
        val fetchDailySecurityEventsStatsApiEndpoint = HttpEndpoints.FallbackPath("securityPolicy/guard/eventStats")
        val fetchDailySecurityEventsStatsApiHeaders = Headers()
        val fetchDailySecurityEventsStatsApiQueryParams = QueryParams()
        val fetchDailySecurityEventsStatsApiPathParams = PathParams()
        // Path parameters with a null value are sent as empty strings rather than dropped.
        val url = NetworkRequest2.Builder(AuthorizationType.Post)
            .url("https://${networkClient.getCloudHost()}/${fetchDailySecurityEventsStatsApiEndpoint.fullPath}")
            .queryParams(*fetchDailySecurityEventsStatsApiQueryParams.params)
            .pathParams(*fetchDailySecurityEventsStatsApiPathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
            .apply {
                // Default headers are added to the builder here and passed to build() again below.
                networkClient.getDefaultHeaders().forEach {
                    addDefaultHeader(it)
                }
            }
        // Copies each entry of the local Headers object onto the builder as a CallHeader.
        fetchDailySecurityEventsStatsApiHeaders.forEachHeader { key, values ->
            url.addHeader(CallHeader(RemoteServiceError5(key), values))
        }
        url.body = requestBody
        // builtRequest is the first request sent. Its refreshTokenEnabled flag chooses the client
        // type on every pass, including after a redirect.
        val builtRequest = url.build(networkClient.getCloudHost(), networkClient.getDefaultPathParameters(), networkClient.getDefaultHeaders())
        var originalRequest: NetworkRequest2 = builtRequest
        var finalResponse: DailySecurityEventsStats? = null
        // The loop runs at most maxRedirects times. With five 302 replies that carry a Location,
        // loopCount reaches 5 and the method throws "No valid response after 5 redirects".
        var loopCount = 0
        val maxRedirects = 5
    
        // Follow redirects; every followed redirect and every response without a readable body
        // counts toward the limit.
        while (loopCount < maxRedirects) {
            // A new client is created on each pass because it is closed before the pass ends.
            val client = if (builtRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // Closes the client when sending fails, then rethrows the original exception
            // unchanged.
            val kotlinResponse = try {
                networkClient.httpResponse(client, originalRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Headers are captured before the client closes and are passed to ResultWrapper
            // together with the body.
            val headersMap = kotlinResponse.headers.toMap()
            // The body is read before the status check, even for redirects. A body with no
            // matching converter becomes null instead of failing, and the finally block closes the
            // client in both cases.
            val wrappedResponse = try {
                kotlinResponse.call.body<DailySecurityEventsStats?>()
            } catch (e: NoTransformationFoundException) { null } finally { client.close() }
    
            // 302 and 307 are the only statuses followed. Any other status, including an error
            // status, uses whatever body was decoded.
            when (kotlinResponse.status) {
                HttpStatusCode.Found -> {
                    val redirectUrl = kotlinResponse.headers[HttpHeaders.Location]
                    if (redirectUrl != null) {
                        originalRequest = networkClient.resolveRedirect(originalRequest, redirectUrl)
                    } else {
                        // A redirect status without a Location header is treated as a final
                        // answer.
                        finalResponse = wrappedResponse
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val redirectUrl = kotlinResponse.headers[HttpHeaders.Location]
                    if (redirectUrl != null) {
                        originalRequest = networkClient.resolveRedirect(originalRequest, redirectUrl)
                    } else {
                        finalResponse = wrappedResponse
                    }
                }
                else -> {
                    finalResponse = wrappedResponse
                }
            }
            // A null result also comes from a non-redirect reply whose body could not be decoded.
            // The loop then sends the same request again.
            if (finalResponse == null){
                loopCount++
            }
            // Only the unwrapped value is returned, so the captured headers do not reach the
            // caller.
            if (finalResponse != null) return ResultWrapper(finalResponse, headersMap).value
        }
        // Reached only after loopCount hits maxRedirects with no non-null result.
        throw IllegalArgumentException("No valid response after $loopCount redirects")
    }

    /**
     * Same endpoint, request type and redirect handling as the daily method. Only the type the
     * body is decoded into differs.
     */
    public suspend fun fetchHourlySecurityEventsStats(
        requestBody: SecurityEventsApiRequest,
    ): HourlySecurityEventsStats {
        val fetchHourlySecurityEventsStatsApiEndpoint = HttpEndpoints.FallbackPath("securityPolicy/guard/eventStats")
        val fetchHourlySecurityEventsStatsApiHeaders = Headers()
        val fetchHourlySecurityEventsStatsApiQueryParams = QueryParams()
        val fetchHourlySecurityEventsStatsApiPathParams = PathParams()
        val url = NetworkRequest2.Builder(AuthorizationType.Post)
            .url("https://${networkClient.getCloudHost()}/${fetchHourlySecurityEventsStatsApiEndpoint.fullPath}")
            .queryParams(*fetchHourlySecurityEventsStatsApiQueryParams.params)
            .pathParams(*fetchHourlySecurityEventsStatsApiPathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
            .apply {
                networkClient.getDefaultHeaders().forEach {
                    addDefaultHeader(it)
                }
            }
        fetchHourlySecurityEventsStatsApiHeaders.forEachHeader { key, values ->
            url.addHeader(CallHeader(RemoteServiceError6(key), values))
        }
        url.body = requestBody
        val builtRequest = url.build(networkClient.getCloudHost(), networkClient.getDefaultPathParameters(), networkClient.getDefaultHeaders())
        var originalRequest: NetworkRequest2 = builtRequest
        var finalResponse: HourlySecurityEventsStats? = null
        var loopCount = 0
        val maxRedirects = 5
    
        // Follow redirects; every followed redirect and every response without a readable body
        // counts toward the limit.
        while (loopCount < maxRedirects) {
            // As in the daily method, the client type depends on the first request, not on the
            // redirected one.
            val client = if (builtRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val kotlinResponse = try {
                networkClient.httpResponse(client, originalRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val headersMap = kotlinResponse.headers.toMap()
            // Reading the body as HourlySecurityEventsStats follows the same rules: a missing
            // converter gives null, and the client is closed afterwards.
            val wrappedResponse = try {
                kotlinResponse.call.body<HourlySecurityEventsStats?>()
            } catch (e: NoTransformationFoundException) { null } finally { client.close() }
    
            when (kotlinResponse.status) {
                HttpStatusCode.Found -> {
                    val redirectUrl = kotlinResponse.headers[HttpHeaders.Location]
                    if (redirectUrl != null) {
                        originalRequest = networkClient.resolveRedirect(originalRequest, redirectUrl)
                    } else {
                        finalResponse = wrappedResponse
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val redirectUrl = kotlinResponse.headers[HttpHeaders.Location]
                    if (redirectUrl != null) {
                        originalRequest = networkClient.resolveRedirect(originalRequest, redirectUrl)
                    } else {
                        finalResponse = wrappedResponse
                    }
                }
                else -> {
                    finalResponse = wrappedResponse
                }
            }
            // The counter rises on every pass that ends without a decoded value, whether the pass
            // followed a redirect or got an unreadable body.
            if (finalResponse == null){
                loopCount++
            }
            // Returns from inside the loop, so later passes never run once a value is accepted.
            if (finalResponse != null) return ResultWrapper(finalResponse, headersMap).value
        }
        // Exits with an IllegalArgumentException naming how many passes ran, which here always
        // equals maxRedirects.
        throw IllegalArgumentException("No valid response after $loopCount redirects")
    }

}
