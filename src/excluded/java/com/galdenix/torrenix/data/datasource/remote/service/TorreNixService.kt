package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap as toStringListMap
import app.protection.HourlyEventsApiModel
import app.protection.ProtectionCategory

class TorreNixService constructor(val networkClient: NetworkClient) {
    /**
     * Returns hourly blocked counts for the group of unassigned devices; throws after five
     * attempts without a usable body.
     */
    suspend fun deviceOwnerLocationHourlySecurityEvents(): HourlyEventsApiModel {
        val path = ApiPath.Relative("groupOfUnassignedDevices/securityPolicy/hourlyBlockedCounts")
        val queryParameters = QueryParams()
        val pathParameters = PathParams()
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Customer)
        requestBuilder.url("https://${networkClient.getCloudHost()}/${path.value}")
        requestBuilder.queryParams(*queryParameters.params)
        requestBuilder.pathParams(*pathParameters.asList().map { it.first to it.second.orEmpty() }.toTypedArray())
        val headers = networkClient.getDefaultHeaders()
        headers.forEach {
            requestBuilder.header(it)
        }

        // Default headers are passed again to build after being added one by one above, so build
        // receives them twice.
        val request = requestBuilder.build(
            host = networkClient.getCloudHost(),
            defaultPathParameters = networkClient.getDefaultPathParameters(),
            headers = networkClient.getDefaultHeaders()
        )

        var redirectCount = 0
        var currentRequest = request
        while (true) {
            // The client is chosen anew for every attempt, based on the original request.
            val responseClient =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            val response = networkClient.httpResponse(client = responseClient, request = currentRequest)
            val responseHeaders = response.headers.toStringListMap()

            // A response with no matching converter, such as an empty or non-JSON redirect body,
            // becomes null here instead of aborting the loop.
            val bodyResult = try {
                response.body<HourlyEventsApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            val result = when (response.status) {
                // A 307 with a Location header is followed via resolveRedirect and yields null so
                // the loop repeats with the new request; without the header the parsed body,
                // possibly null, stands as the result.
                HttpStatusCode.TemporaryRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirect)
                        null
                    } else bodyResult
                }

                // A 308 with a Location header rewrites the request through withCloudEnvironment
                // instead of resolveRedirect, then repeats like the temporary case.
                HttpStatusCode.PermanentRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest,redirect)
                        null
                    } else bodyResult
                }

                else -> bodyResult
            }
            // The counter rises on every attempt whose body did not deserialize, not only on
            // followed redirects; a 307 or 308 whose body happens to parse is still followed and
            // not counted, because result is null there regardless of bodyResult.
            if (bodyResult == null) {
                redirectCount++
            }
            // Any non-null body ends the call, whatever the status code, so an error status that
            // still deserializes is returned as data.
            if (result != null) {
                return ResultWrapper(
                    data = result,
                    headers = responseHeaders
                ).data
            }

            // Reached only when result is null, so five unusable attempts in total end the call
            // with IllegalArgumentException rather than looping forever.
            if (redirectCount >= 5) { // to have max 5 redirects at one time
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
        }
    }

    /**
     * Fetches security events of one category for the group of unassigned devices, starting at
     * timeReference; count goes as the limit parameter and timeReferenceAsPastHour picks the
     * direction label.
     */
    suspend fun deviceOwnerLocationSecurityEvents(
        count: String,
        category: ProtectionCategory,
        timeReference: String,
        timeReferenceAsPastHour: Boolean
    ): List<SecurityEventApiModel> {
        val path = ApiPath.Relative("groupOfUnassignedDevices/securityPolicy/events")

        val queryParameters = QueryParams(
            "limit" to count,
            "direction" to timingLabel(timeReferenceAsPastHour),
            "includes" to category.value,
            "startTime" to timeReference,
        )
        val pathParameters = PathParams()
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Customer)
        requestBuilder.url("https://${networkClient.getCloudHost()}/${path.value}")
        requestBuilder.queryParams(*queryParameters.params)
        requestBuilder.pathParams(*pathParameters.asList().map { it.first to it.second.orEmpty() }.toTypedArray())
        val headers = networkClient.getDefaultHeaders()
        headers.forEach {
            requestBuilder.header(it)
        }

        val request = requestBuilder.build(
            host = networkClient.getCloudHost(),
            defaultPathParameters = networkClient.getDefaultPathParameters(),
            headers = networkClient.getDefaultHeaders()
        )

        var redirectCount = 0
        var currentRequest = request
        while (true) {
            // The client is chosen anew for every attempt, based on the original request.
            val responseClient =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            val response = networkClient.httpResponse(client = responseClient, request = currentRequest)
            val responseHeaders = response.headers.toStringListMap()

            // An empty list is non-null and so returns immediately; only a missing or
            // unconvertible body continues the loop.
            val bodyResult = try {
                response.body<List<SecurityEventApiModel>?>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            // Redirect handling mirrors the hourly request, with 307 and 308 resolved by different
            // client calls.
            val result = when (response.status) {
                HttpStatusCode.TemporaryRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirect)
                        null
                    } else bodyResult
                }

                HttpStatusCode.PermanentRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest,redirect)
                        null
                    } else bodyResult
                }

                else -> bodyResult
            }
            // Same rule as the hourly request: only attempts whose body failed to deserialize
            // count toward the limit of five.
            if (bodyResult == null) {
                redirectCount++
            }
            if (result != null) {
                return ResultWrapper(
                    data = result,
                    headers = responseHeaders
                ).data
            }

            if (redirectCount >= 5) { // to have max 5 redirects at one time
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
        }
    }
}
