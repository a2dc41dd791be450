/*
 * Fetches firmware information from the cloud host and starts a firmware update, using a GET or a
 * PUT request built from the client's host, default headers and default path parameters. Both
 * methods run the same loop: create an HTTP client, execute the current request, decode the body,
 * close the client, then use the status to follow a 302 or 307 Location, accept the body, or send
 * again. At most five responses without a result are allowed before require fails. NetworkClient
 * supplies the host, the defaults, the client factories and redirect handling, and no state is
 * kept between calls.
 */
package com.galdenix.common.data.firmware.datasource

import app.network.request.HeaderName
import app.network.request.CallHeader
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import app.network4.NoBody
import com.galdenix.common.data.firmware.model.FirmwareInfo
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.network.request.QueryParams as QueryParameters
import app.network.request.Headers as RequestHeaders
import io.ktor.util.toMap

/**
 * Holds only the injected client, so each call builds its own request and HTTP clients.
 */
class FirmwareService(private val networkClient: NetworkClient) {

    /**
     * Returns the FirmwareInfo decoded from the first response that yields one. A 302 or 307 with
     * a Location header is followed rather than read, so its decoded body is dropped.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun firmwareInfo(): FirmwareInfo {
        val endpoint = HttpEndpoints.FallbackPath("firmware")
        val headers = RequestHeaders()
        val queryParameters = QueryParameters()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        // The URL is built from the client's cloud host and the endpoint's full path over HTTPS.
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        headers.forEachHeader { name, value -> builder.addHeader(CallHeader(HeaderName(name), value)) }
        builder.queryParameters(*queryParameters.pairs)
        networkClient.defaultHeaders.forEach { builder.header(it) }
        val identifier = networkClient.cloudHost
        val defaultParameters = networkClient.defaultHeaders
        val request = builder.build(identifier, networkClient.defaultPathParameters, defaultParameters)

        // Only currentRequest changes on redirects. The original request still decides
        // refreshTokenEnabled for every pass.
        var currentRequest = request
        var result: FirmwareInfo? = null
        var redirectCount = 0
        while (true) {
            // The client is chosen from the first request, so every redirect goes through the same
            // kind of client.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            // If execute throws, the client is closed before the exception is rethrown, so no pass
            // leaves a client open.
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            // The body is requested as nullable FirmwareInfo through reflected type info.
            // NoTransformationFoundException becomes null instead of failing, while other
            // exceptions propagate. The finally block closes the client only after the body has
            // been read.
            val body = try {
                val type = typeOf<FirmwareInfo?>()
                response.call.body(typeInfoImpl(type.javaType, FirmwareInfo::class, type)) as FirmwareInfo?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // On a 302 with a Location header, resolveRedirect builds the next request and result
            // stays null. Without the header, the decoded body is accepted.
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                // On a 307 the next request comes from withCloudEnvironment instead of
                // resolveRedirect.
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                // Any other status, 500 included, accepts whatever body was decoded, and a
                // non-null body is returned without checking the status. Example: 302 with
                // Location, 307 with Location, then 200 with a body gives redirectCount 2 and
                // returns that body. Five 200 responses with no decodable body send the same
                // request five times and reach require with a null result.
                result = body
            }
            // Followed redirects and responses without a readable body count towards the retry
            // limit
            if (result == null) {
                redirectCount++
            }
            // Followed redirects and null bodies raise redirectCount, so after five such responses
            // the loop ends with result still null.
            if (result == null && redirectCount < 5) {
                continue
            }
            // Fails with IllegalArgumentException, e.g. "No valid response after 5 redirects" when
            // all five responses gave no result.
            require(result != null) {
                "No valid response after $redirectCount redirects"
            }
            // Returns the data of a wrapper built from the result and the headers of the last
            // response.
            return ResultWrapper(result, responseHeaders).data
        }
    }

    /**
     * Sends a PUT with no body through the same redirect and retry loop, and returns nothing once
     * a usable response arrives.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun startFirmwareUpdate() {
        val endpoint = HttpEndpoints.FallbackPath("firmware")
        val headers = RequestHeaders()
        val queryParameters = QueryParameters()
        val requestBody = NoBody
        val builder = NetworkRequest2.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders.forEach { builder.header(it) }
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        headers.forEachHeader { name, value -> builder.addHeader(CallHeader(HeaderName(name), value)) }
        builder.queryParameters(*queryParameters.pairs)
        // NoBody is set as the request body before build, so the PUT carries no payload.
        builder.body = requestBody
        val identifier = networkClient.cloudHost
        val defaultParameters = networkClient.defaultHeaders
        val request = builder.build(identifier, networkClient.defaultPathParameters, defaultParameters)

        var currentRequest = request
        var result: Unit? = null
        var redirectCount = 0
        while (true) {
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val body = try {
                val type = typeOf<Unit?>()
                // A non-null Unit means the response could be converted. A
                // NoTransformationFoundException gives null, which counts towards the limit of
                // five.
                response.call.body(typeInfoImpl(type.javaType, Unit::class, type)) as Unit?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // Followed redirects and responses without a readable body count towards the retry
            // limit
            if (result == null) {
                redirectCount++
            }
            // Loops while nothing usable has arrived and fewer than five followed redirects or
            // null bodies have been seen.
            if (result == null && redirectCount < 5) {
                continue
            }
            require(result != null) {
                "No valid response after $redirectCount redirects"
            }
            // The wrapper is built but not used. Reaching this line means a non-null result was
            // seen.
            ResultWrapper(result, responseHeaders)
            return
        }
    }
}
