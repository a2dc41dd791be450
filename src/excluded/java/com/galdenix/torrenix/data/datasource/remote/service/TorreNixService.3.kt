package com.galdenix.torrenix.data.datasource.remote.service

import api.HttpRequestMethod
import api.ResultWrapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import endpoint.ApiEndpoint
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.security.model2.RemoteAccessProtectionPolicyApiModel
import app.protection.ProtectionCategory
import app.network.request.PathParams
import app.network.request.QueryParams
import util.toStringListMap

class TorreNixService(val networkClient: NetworkClient) {

    suspend fun locationRemoteAccessProtectionSecurityPolicy(): RemoteAccessProtectionPolicyApiModel? {
        val endpoint = ApiEndpoint.ApiEndpointCustomer("securityPolicy/remoteConnections")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(HttpRequestMethod.Get)
        builder.url("https://${networkClient.host}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        // Null path values are sent as empty strings; with an empty PathParams this yields no
        // pairs.
        builder.pathParams(*pathParams.toPairs().map { (key, value) -> key to (value ?: "") }.toTypedArray())
        networkClient.interceptors.forEach { builder.addInterceptor(it) }
        val request = builder.build(networkClient.baseUrl, networkClient.cloudEnvironment, networkClient.interceptors)
        return fetchWithRedirects<RemoteAccessProtectionPolicyApiModel>(request)
    }

    suspend fun locationSecurityEvents(
        limit: String,
        category: ProtectionCategory,
        startTime: String,
        isAscendingOrder: Boolean
    ): List<SecurityEventApiModel>? {
        val endpoint = ApiEndpoint.ApiEndpointCustomer("securityPolicy/events")
        val queryParams = QueryParams(
            LIMIT_PARAM to limit,
            DIRECTION_PARAM to timingLabel(isAscendingOrder),
            INCLUDES_PARAM to category.value,
            START_TIME_PARAM to startTime
        )
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(HttpRequestMethod.Get)
        builder.url("https://${networkClient.host}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.toPairs().map { (key, value) -> key to (value ?: "") }.toTypedArray())
        networkClient.interceptors.forEach { builder.addInterceptor(it) }
        val request = builder.build(networkClient.baseUrl, networkClient.cloudEnvironment, networkClient.interceptors)
        return fetchWithRedirects<List<SecurityEventApiModel>>(request)
    }

    // Follows Found / MovedPermanently redirects until a body arrives; only attempts without a body are counted.
    private suspend inline fun <reified T> fetchWithRedirects(initialRequest: NetworkRequest): T? {
        var response: T? = null
        var step = 0
        var nextRequest = initialRequest
        var headers: Map<String, List<String>>

        do {
            // The client is chosen from initialRequest, not nextRequest, so every redirect hop
            // keeps the refresh-token setting of the first call.
            val httpClient = if (initialRequest.withRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val httpResponse = networkClient.httpResponse(httpClient, nextRequest)
            // Headers of the last attempt only are returned alongside the body.
            headers = httpResponse.headers.toStringListMap()
            val body = try {
                httpResponse.call.body<T?>()
            } catch (e: NoTransformationFoundException) {
                null
            }

            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        nextRequest = networkClient.resolveRedirect(nextRequest, location)
                    } else {
                        // A 302 without a Location header ends the chain with whatever body it
                        // carried.
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        // A 301 is handled by withCloudEnvironment rather than resolveRedirect, so
                        // permanent moves go through a different rewrite of the request.
                        nextRequest = networkClient.withCloudEnvironment(nextRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> response = body
            }
            // Only body-less attempts count toward the limit; a redirect that still decoded a body
            // leaves step unchanged, but such a body only ends the loop when it was assigned to
            // response.
            if (body == null) {
                step++
            }
        } while (response == null && step < MAX_REDIRECTS)
        // Throws IllegalArgumentException when every attempt, up to MAX_REDIRECTS of them, came
        // back without a body, so the declared nullable return is never null here.
        require(response != null) { "No valid response after $step redirects" }
        return ResultWrapper(response, headers).body
    }
}

/**
 * Upper bound on attempts that return no body, not on hops in total.
 */
private const val MAX_REDIRECTS = 5
private const val LIMIT_PARAM = "limit"
private const val DIRECTION_PARAM = "direction"
private const val INCLUDES_PARAM = "includes"
private const val START_TIME_PARAM = "startTime"
