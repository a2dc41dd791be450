package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import endpoint.ApiEndpoint
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import network.RequestMethod
import network.ResultWrapper
import app.protection.ProtectionCategory
import app.protection.UpdateLocationTorreNixSettingsRequestApiModel
import app.network.request.PathParams
import app.network.request.QueryParams
import util.toStringListMap

/**
 * Every call builds its requests against the network client's host and sends them through that
 * client.
 */
class TorreNixService(
    val networkClient: NetworkClient,
) {

    suspend fun fetchPersonSecurityEvents(
        personId: String,
        perPage: String,
        sort: ProtectionCategory,
        filter: String,
        ascending: Boolean
    ): List<SecurityEventApiModel> {
        // {personId} is filled from the path params below.
        val endpoint = ApiEndpoint.FallbackPath("persons/{personId}/securityPolicy/events")
        // perPage becomes "limit", the category name becomes "includes" and filter becomes
        // "startTime"; all go to the server as strings.
        val queryParams = QueryParams(
            "limit" to perPage,
            "direction" to timingLabel(ascending),
            "includes" to sort.name,
            "startTime" to filter
        )
        val pathParams = PathParams("personId" to personId)

        val firstBuilder = NetworkRequest.Builder(RequestMethod.Get)
        firstBuilder.setEndpoint("https://${networkClient.host}/", endpoint)
        firstBuilder.withQueryParams(*queryParams.pairs)
        // A path param with a null value is sent as an empty string rather than dropped.
        firstBuilder.withPathParams(
            *pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray()
        )
        networkClient.defaultHeaders.forEach { firstBuilder.withHeader(it) }
        val initialRequest = firstBuilder.build(
            networkClient.baseUrl,
            networkClient.cloudBaseUrl,
            networkClient.defaultHeaders
        )

        var redirectCount = 0
        var currentRequest: NetworkRequest = initialRequest
        var result: List<SecurityEventApiModel>? = null
        var responseHeaders: Map<String, List<String>>

        // Follows 301 and 307 redirects; gives up after five responses without a body
        do {
            // The client is chosen from the first request, so every redirect hop keeps its
            // authentication choice.
            val clientForRequest = if (initialRequest.isAuthenticatedCall) {
                networkClient.getAuthenticatedHttpClient()
            } else {
                networkClient.getHttpClient()
            }

            val call = networkClient.executeRequest(clientForRequest, currentRequest)
            responseHeaders = call.headers.toStringListMap()

            // A body that cannot be converted counts as no body and is not an error.
            val parsed = try {
                call.body<List<SecurityEventApiModel>?>()
            } catch (e: NoTransformationFoundException) {
                null
            }

            val status = call.status
            val location = call.headers[HttpHeaders.Location]
            // Only a 301 or 307 that carries a Location header is followed. Any other status ends
            // the loop when it has a parsed body.
            currentRequest = when {
                status == HttpStatusCode.MovedPermanently && location != null ->
                    networkClient.createPermanentRedirectRequest(currentRequest, location)
                status == HttpStatusCode.TemporaryRedirect && location != null ->
                    networkClient.createTemporaryRedirectRequest(currentRequest, location)
                else -> {
                    // The response body is accepted whatever its status code.
                    result = parsed
                    // Without a body, the same request is sent again on the next pass.
                    currentRequest
                }
            }

            // Redirects that come with a body do not raise this count.
            if (parsed == null) {
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // The count in the message is the number of responses that had no body.
        if (result == null) {
            throw IllegalArgumentException("No valid response after $redirectCount redirects")
        }

        // The headers are those of the last response, which may come after a redirect.
        return ResultWrapper(result, responseHeaders).data
    }

    suspend fun updateDeviceOwnerLocationSettings(
        body: UpdateLocationTorreNixSettingsRequestApiModel
    ) {
        val endpoint = ApiEndpoint.FallbackPath("groupOfUnassignedDevices/securityPolicy")
        val queryParams = QueryParams()
        val pathParams = PathParams()

        // A PUT with no query or path params. Default headers are added before the endpoint is
        // set.
        val firstBuilder = NetworkRequest.Builder(RequestMethod.Put)
        networkClient.defaultHeaders.forEach { firstBuilder.withHeader(it) }
        firstBuilder.setEndpoint("https://${networkClient.host}/", endpoint)
        firstBuilder.withQueryParams(*queryParams.pairs)
        firstBuilder.withPathParams(
            *pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray()
        )
        firstBuilder.withBody(body)
        val initialRequest = firstBuilder.build(
            networkClient.baseUrl,
            networkClient.cloudBaseUrl,
            networkClient.defaultHeaders
        )

        var redirectCount = 0
        var currentRequest: NetworkRequest = initialRequest
        var result: Unit? = null
        var responseHeaders: Map<String, List<String>>

        // Follows 301 and 307 redirects; gives up after five responses without a body
        do {
            val clientForRequest = if (initialRequest.isAuthenticatedCall) {
                networkClient.getAuthenticatedHttpClient()
            } else {
                networkClient.getHttpClient()
            }

            val call = networkClient.executeRequest(clientForRequest, currentRequest)
            responseHeaders = call.headers.toStringListMap()

            // Success here depends on the body converting to Unit. A response that fails that
            // conversion is treated like a missing body and retried.
            val parsed = try {
                call.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            }

            val status = call.status
            val location = call.headers[HttpHeaders.Location]
            currentRequest = when {
                status == HttpStatusCode.MovedPermanently && location != null ->
                    networkClient.createPermanentRedirectRequest(currentRequest, location)
                status == HttpStatusCode.TemporaryRedirect && location != null ->
                    networkClient.createTemporaryRedirectRequest(currentRequest, location)
                else -> {
                    result = parsed
                    currentRequest
                }
            }

            if (parsed == null) {
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // The request fails once five responses have come back without a usable body.
        if (result == null) {
            throw IllegalArgumentException("No valid response after $redirectCount redirects")
        }

        ResultWrapper(result, responseHeaders)
    }

}
