/*
 * Posts an event request body to one security-policy endpoint and decodes the reply as either
 * daily or hourly event containers. Each method builds a NetworkRequest from the NetworkClient's
 * host, default path parameters and default headers, then runs a loop. Each pass of the loop opens
 * a fresh HTTP client, sends the current request, closes the client, and then either follows a 302
 * or 307 redirect or keeps the decoded body. The headers of the last response are captured before
 * decoding, and the decoded collection is returned through ResultWrapper.
 */
package com.galdenix.torrenix.data.remote

import app.network.request.HeaderName
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import belleTra.TorreNixDailyEventContainerApiModel
import belleTra.TorreNixHourlyEventContainerApiModel
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.util.toMap
import api.ApiEndpoint
import api.ResultWrapper
import app.protection.TorreNixEventRequestApiModel as TorreNixEventRequestBody
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers KType.javaType, which the decoding steps use to build Ktor type info for a
 * generic collection; the only state kept is the shared NetworkClient.
 */
@OptIn(ExperimentalStdlibApi::class)
class SecurityEventService(
    private val networkClient: NetworkClient,
) {

    /**
     * Returns the decoded daily collection, or throws IllegalArgumentException once five passes
     * end without a body.
     */
    suspend fun fetchDailySecurityEventDetails(
        bodyParams: TorreNixEventRequestBody
    ): Collection<TorreNixDailyEventContainerApiModel> {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy/guard/events")
        val headerParams = Headers()
        val pathParams = PathParams()
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Post)
        builder.url("https://" + networkClient.cloudHost + '/' + endpoint.fullPath)
        builder.pathParams(*pathParams.params)
        // Query parameters with a null value are sent with an empty string instead.
        builder.queryParams(*queryParams.params.map { it.first to (it.second ?: "") }.toTypedArray())
        for (header in networkClient.getDefaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        headerParams.forEachHeader { name, value ->
            builder.addHeader(CallHeader(HeaderName(name), value))
        }
        builder.body = bodyParams
        val networkRequest: NetworkRequest2 = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var request = networkRequest
        var body: Collection<TorreNixDailyEventContainerApiModel>? = null
        var redirectCount = 0
        // Follows redirects until a body is decoded, giving up after five attempts without a result
        while (true) {
            // The refresh-token choice reads the request as first built, not the current
            // redirected one, on every pass.
            val httpClient = if (networkRequest.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // If sending throws, the client is closed before the exception is rethrown, so no pass
            // leaves a client open.
            val response = try {
                networkClient.httpResponse(httpClient, request)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // Headers are copied before the body is read, because the client is closed right after
            // decoding.
            val headers = response.headers.toMap()
            val responseBody = try {
                // The nullable generic type keeps the element type, so the body is decoded as a
                // collection of containers rather than a raw Collection.
                val type = typeOf<Collection<TorreNixDailyEventContainerApiModel>?>()
                response.call.body(typeInfoImpl(type.javaType, Collection::class, type))
                    as Collection<TorreNixDailyEventContainerApiModel>?
            } catch (e: NoTransformationFoundException) {
                // Only a missing transformation becomes null, and that null counts as a failed
                // pass; any other decoding error propagates once the client is closed.
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // On a 302 with a Location header, the request is rebuilt by resolveRedirect and body
            // stays null, which the counter below treats as a spent attempt.
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    request = networkClient.resolveRedirect(request, location)
                } else {
                    body = responseBody
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                // On a 307 with a Location header, the request is rebuilt by withCloudEnvironment
                // instead of resolveRedirect.
                val location = response.headers.get("Location")
                if (location != null) {
                    request = networkClient.withCloudEnvironment(request, location)
                } else {
                    body = responseBody
                }
            } else {
                // Any other status keeps whatever was decoded, so an undecodable 200 resends the
                // same request on the next pass.
                body = responseBody
            }
            // The counter goes up when decoding fails and when the loop is sent on to a new
            // location, whether or not that response decoded.
            if (body == null) {
                redirectCount++
            }
            // For example, three 302 redirects followed by a decoded 200 leave the count at 3 and
            // return, while five null passes in a row end with the count at 5.
            if (body == null && redirectCount < 5) {
                continue
            }
            requireNotNull(body) { "No valid response after $redirectCount redirects" }
            // Only the data part of the wrapper is returned, so the captured headers are not
            // passed on to the caller.
            return ResultWrapper(body, headers).data
        }
    }

    /**
     * Mirrors the daily method step for step, except that the reply is decoded into hourly
     * containers, so a change to either loop must be made in both.
     */
    suspend fun fetchHourlySecurityEventDetails(
        bodyParams: TorreNixEventRequestBody
    ): Collection<TorreNixHourlyEventContainerApiModel> {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy/guard/events")
        val headerParams = Headers()
        val pathParams = PathParams()
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Post)
        builder.url("https://" + networkClient.cloudHost + '/' + endpoint.fullPath)
        builder.pathParams(*pathParams.params)
        builder.queryParams(*queryParams.params.map { it.first to (it.second ?: "") }.toTypedArray())
        for (header in networkClient.getDefaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        headerParams.forEachHeader { name, value ->
            builder.addHeader(CallHeader(HeaderName(name), value))
        }
        builder.body = bodyParams
        val networkRequest: NetworkRequest2 = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var request = networkRequest
        var body: Collection<TorreNixHourlyEventContainerApiModel>? = null
        var redirectCount = 0
        // Follows redirects until a body is decoded, giving up after five attempts without a result
        while (true) {
            // As in the daily method, a new client is created and closed on every pass, including
            // redirects and retries.
            val httpClient = if (networkRequest.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val response = try {
                networkClient.httpResponse(httpClient, request)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val responseBody = try {
                // A decode that yields null or finds no transformation leaves the body null for
                // this pass.
                val type = typeOf<Collection<TorreNixHourlyEventContainerApiModel>?>()
                response.call.body(typeInfoImpl(type.javaType, Collection::class, type))
                    as Collection<TorreNixHourlyEventContainerApiModel>?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    request = networkClient.resolveRedirect(request, location)
                } else {
                    body = responseBody
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    request = networkClient.withCloudEnvironment(request, location)
                } else {
                    body = responseBody
                }
            } else {
                body = responseBody
            }
            // A redirect with a Location header also leaves body null here, so redirects and
            // failed decodes share the same limit of five.
            if (body == null) {
                redirectCount++
            }
            if (body == null && redirectCount < 5) {
                continue
            }
            // This is reached either with a decoded body, or after five counted responses, in
            // which case it throws.
            requireNotNull(body) { "No valid response after $redirectCount redirects" }
            // The headers in the wrapper are those of the final response, not of any earlier
            // redirect.
            return ResultWrapper(body, headers).data
        }
    }
}
