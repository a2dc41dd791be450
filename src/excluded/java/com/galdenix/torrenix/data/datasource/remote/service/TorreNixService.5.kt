package com.galdenix.torrenix.data.datasource.remote.service

import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import api.ApiResponse
import api.RequestMethod
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import endpoint.Endpoint
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.protection.HourlyEventsApiModel
import app.protection.SecurityEventGroup
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap as toHeaderMap

class TorreNixService(@JvmField val networkClient: NetworkClient) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun personGroupedSecurityEvents(): List<SecurityEventGroup> {
        val client = networkClient
        val endpoint = Endpoint.Api(GET_PERSON_GROUPED_SECURITY_EVENTS_URL)
        // The period is fixed, so every call asks for the same thirty-day window.
        val queryParams = QueryParams(
            "timePeriod" to "last30Days"
        )
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(RequestMethod.Get)
        builder.url("https://${client.host}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        // A path parameter with a null value is sent as an empty string.
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        client.headers.forEach { builder.header(it) }
        val initialRequest = builder.build(client.authorization, client.requestConfig, client.headers)

        var redirects = 0
        var result: List<SecurityEventGroup>? = null
        var currentRequest = initialRequest
        // Follows redirects until a body is read, giving up after five responses without one.
        while (true) {
            // The client is chosen from the initial request on every pass, so requests built by
            // following a redirect keep the first request's authentication choice.
            val httpClient = if (initialRequest.isAuthenticated) client.authenticatedClient else client.defaultClient
            val response = client.execute(httpClient, currentRequest)
            val headers = toHeaderMap(response.headers)
            // A body that cannot be converted to the expected type is treated as absent instead of
            // failing, which lets the status and Location checks still run.
            val body = try {
                val type = typeOf<List<SecurityEventGroup>?>()
                response.call.body(typeInfoImpl(type.javaType, List::class, type)) as List<SecurityEventGroup>?
            } catch (exception: NoTransformationFoundException) {
                null
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followTemporaryRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // The counter rises only when no body was read, so a redirect whose response still had
            // a body is followed without counting toward the limit of five.
            if (body == null) {
                redirects++
            }
            // When a response that is not followed as a redirect has no body, currentRequest stays
            // the same and the identical request is sent again.
            if (result == null && redirects < 5) {
                continue
            }
            // Reached after five responses without a body; this throws IllegalArgumentException
            // rather than returning null.
            require(result != null) { "No valid response after $redirects redirects" }
            return ApiResponse(result, headers).body
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun personHourlySecurityEvents(personId: String): HourlyEventsApiModel {
        val client = networkClient
        val endpoint = Endpoint.Api(GET_PERSON_HOURLY_SECURITY_EVENTS_URL)
        // Fills the {personId} placeholder in the endpoint path; personId is passed as given.
        val pathParams = PathParams(
            "personId" to personId
        )
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(RequestMethod.Get)
        builder.url("https://${client.host}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        client.headers.forEach { builder.header(it) }
        val initialRequest = builder.build(client.authorization, client.requestConfig, client.headers)

        var redirects = 0
        var result: HourlyEventsApiModel? = null
        var currentRequest = initialRequest
        // Follows redirects until a body is read, giving up after five responses without one.
        while (true) {
            // Uses the initial request's authentication flag even after redirects.
            val httpClient = if (initialRequest.isAuthenticated) client.authenticatedClient else client.defaultClient
            val response = client.execute(httpClient, currentRequest)
            val headers = toHeaderMap(response.headers)
            val body = try {
                val type = typeOf<HourlyEventsApiModel?>()
                response.call.body(typeInfoImpl(type.javaType, HourlyEventsApiModel::class, type)) as HourlyEventsApiModel?
            } catch (exception: NoTransformationFoundException) {
                null
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followTemporaryRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // Same rule as the grouped call: only responses without a body count toward the limit,
            // and a response that is not followed as a redirect is sent again unchanged.
            if (body == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // Throws IllegalArgumentException once five responses have arrived without a body.
            require(result != null) { "No valid response after $redirects redirects" }
            return ApiResponse(result, headers).body
        }
    }
}

private const val GET_PERSON_GROUPED_SECURITY_EVENTS_URL =
    "securityPolicy/guard/personEventsSummary"
private const val GET_PERSON_HOURLY_SECURITY_EVENTS_URL =
    "persons/{personId}/securityPolicy/hourlyBlockedCounts"
