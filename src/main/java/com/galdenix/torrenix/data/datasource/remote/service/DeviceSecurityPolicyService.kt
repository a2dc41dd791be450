/*
 * Talks to the cloud host about one device's security policy, keyed by its MAC address. It reads
 * the policy, adds a site to the website whitelist or blacklist with a POST, and removes a named
 * site from either list with a DELETE. Every method first builds a NetworkRequest from the cloud
 * host, a path template, its path parameters and the client's default headers. It then runs the
 * same loop, which sends the request, decodes the body and follows 302 or 301 answers through
 * resolveRedirect. Each pass creates its own HTTP client and closes it before the next pass, so no
 * client outlives a call.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressPersonApiResponse as PersonDetails
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import app.network.request.CallHeader
import app.network.request.HeaderName
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

/**
 * Holds only the NetworkClient, which supplies the host, default headers and default path
 * parameters, the HTTP clients and redirect resolution for every method.
 */
internal class DeviceSecurityPolicyService(
    private val networkClient: NetworkClient,
) {

    /**
     * Reads the policy of the device with the given MAC address with a GET that carries no body,
     * and returns it decoded as PersonDetails.
     */
    suspend fun get(macAddress: String): PersonDetails {
        val path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/")
        // The key must be "mac" to match the {mac} placeholder in the template above; the MAC
        // address is passed as given, with no check on its form here.
        val pathParams = PathParams("mac" to macAddress)
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://" + networkClient.getCloudHost() + '/' + path.fullPath)
        builder.queryParams(*queryParams.params)
        // Path parameters with a null value are handed on as empty strings rather than dropped.
        builder.pathParams(*pathParams.params.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        // Default headers are added to the builder here and the same headers are also handed to
        // build below.
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        // build receives the host, default path parameters and default headers read again from
        // networkClient; request itself is never reassigned, unlike currentRequest.
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )

        val MAX_REDIRECTS = 5
        var redirectCount = 0
        var currentRequest = request
        // Stays null until a pass ends without following a redirect and yields a decoded body; a
        // non-null value ends the loop.
        var response: PersonDetails? = null

        // Follows redirects until a body arrives or the attempt limit is reached
        while (true) {
            // A new client is made on each pass, chosen by the flag on the first request rather
            // than on currentRequest, so every pass of one call uses the same kind of client.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            // If sending throws, the client is closed and the same exception is rethrown, so the
            // call ends at once with no retry and the pass is not counted.
            val httpResponse = try {
                networkClient.httpResponse(
                    httpClient,
                    currentRequest,
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // Headers are copied into a map before the client is closed; only the map from the
            // final pass reaches ResultWrapper.
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // A body with no matching conversion becomes null and counts as an empty pass; any
                // other decoding exception propagates after the finally block closes the client.
                httpResponse.body<PersonDetails?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Only 302 and 301 are followed. Every other status, including errors and other
            // redirect codes, goes to else, where the status is not checked, so any body that
            // decodes is returned.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        // The redirect's own body is dropped and response stays null, so this pass
                        // raises the counter; the next pass sends the resolved request.
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        // A 302 without a Location header is treated as a final answer: its body,
                        // possibly null, becomes the result.
                        response = body
                    }
                }
                // Handled exactly like 302.
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> {
                    response = body
                }
            }
            // The counter rises on every followed redirect and on every pass whose body is null,
            // whatever the status, so it limits redirects and empty answers together. Five such
            // passes in a row mean five requests, after which requireNotNull throws
            // IllegalArgumentException with "No valid response after 5 redirects".
            if (response == null) {
                redirectCount++
            }
            // Example: three redirects followed by a 200 with a body take four requests, leave the
            // count at 3 and return that body.
            if (response == null && redirectCount < MAX_REDIRECTS) {
                continue
            }
            // Reached with response still null only once the count has hit 5, so the message then
            // always reports 5.
            requireNotNull(response) { "No valid response after $redirectCount redirects" }
            // Only the wrapper's body property is returned, so the headers collected on the last
            // pass go no further than the wrapper.
            return ResultWrapper(response, responseHeaders).body
        }
    }
    /**
     * Adds a website to the device's whitelist by POSTing requestBody and returns the answer
     * decoded as PolicyResponse. The flow matches get apart from the method, path, body and added
     * headers.
     */
    suspend fun approve(requestBody: HostAddressApiModel, macAddress: String): PolicyResponse {
        val path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/whitelist/")
        val pathParams = PathParams("mac" to macAddress)
        // Whatever pairs this Headers object holds are added after the default headers, each
        // wrapped as a CallHeader.
        val requestHeaders = Headers()
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Post)
        builder.url("https://" + networkClient.getCloudHost() + '/' + path.fullPath)
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.params.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        requestHeaders.forEachHeader { name, value -> builder.header(CallHeader(HeaderName(name), value)) }
        // The body is set on the builder before build, so it is part of the request that the first
        // pass sends.
        builder.body = requestBody
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )

        // Same rules as in get: followed redirects and passes with a null body are counted, and
        // five of them end the call with IllegalArgumentException.
        val MAX_REDIRECTS = 5
        var redirectCount = 0
        var currentRequest = request
        var response: PolicyResponse? = null

        // Follows redirects until a body arrives or the attempt limit is reached
        while (true) {
            // As in get, the client kind depends on the first request's flag and the client is
            // closed on every path of the pass.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(
                    httpClient,
                    currentRequest,
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // Decoded as PolicyResponse; a missing conversion yields null and counts toward
                // the limit.
                httpResponse.body<PolicyResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Only 302 and 301 with a Location header are followed; anything else ends the loop
            // with its decoded body, or counts as empty if that body is null.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> {
                    response = body
                }
            }
            if (response == null) {
                redirectCount++
            }
            if (response == null && redirectCount < MAX_REDIRECTS) {
                continue
            }
            // Throws IllegalArgumentException only when five passes in a row produced no body.
            requireNotNull(response) { "No valid response after $redirectCount redirects" }
            return ResultWrapper(response, responseHeaders).body
        }
    }
    /**
     * Same as approve but POSTs to the blacklist path; request building, headers, redirects and
     * the limit behave the same way.
     */
    suspend fun block(requestBody: HostAddressApiModel, macAddress: String): PolicyResponse {
        val path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/blacklist/")
        val pathParams = PathParams("mac" to macAddress)
        val requestHeaders = Headers()
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Post)
        builder.url("https://" + networkClient.getCloudHost() + '/' + path.fullPath)
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.params.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        requestHeaders.forEachHeader { name, value -> builder.header(CallHeader(HeaderName(name), value)) }
        // Set before build, as in approve.
        builder.body = requestBody
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )

        // Same rules as in get: followed redirects and passes with a null body are counted, and
        // five of them end the call with IllegalArgumentException.
        val MAX_REDIRECTS = 5
        var redirectCount = 0
        var currentRequest = request
        var response: PolicyResponse? = null

        // Follows redirects until a body arrives or the attempt limit is reached
        while (true) {
            // A fresh client per pass, picked by the first request's flag.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(
                    httpClient,
                    currentRequest,
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // Decoded as PolicyResponse; a missing conversion counts as an empty pass.
                httpResponse.body<PolicyResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // The status is consulted only to decide whether to follow a redirect.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> {
                    response = body
                }
            }
            if (response == null) {
                redirectCount++
            }
            if (response == null && redirectCount < MAX_REDIRECTS) {
                continue
            }
            // Throws IllegalArgumentException only after five empty passes in a row.
            requireNotNull(response) { "No valid response after $redirectCount redirects" }
            return ResultWrapper(response, responseHeaders).body
        }
    }
    /**
     * Removes the site named by dns from the device's whitelist with a DELETE and returns the
     * decoded HttpResponse rather than a model type.
     */
    suspend fun unapprove(dns: String, macAddress: String): HttpResponse {
        val path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/whitelist/{dns}")
        // Both {dns} and {mac} appear in the template, so both keys are supplied; dns is passed as
        // given, with no encoding in this method.
        val pathParams = PathParams("dns" to dns, "mac" to macAddress)
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        builder.url("https://" + networkClient.getCloudHost() + '/' + path.fullPath)
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.params.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )

        // Same rules as in get: followed redirects and passes with a null body are counted, and
        // five of them end the call with IllegalArgumentException.
        val MAX_REDIRECTS = 5
        var redirectCount = 0
        var currentRequest = request
        var response: HttpResponse? = null

        // Follows redirects until a body arrives or the attempt limit is reached
        while (true) {
            // A fresh client per pass, closed on both the failure path and after the body is read.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(
                    httpClient,
                    currentRequest,
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // Decoded as HttpResponse; if no conversion is found the pass counts as empty,
                // like a missing body.
                httpResponse.body<HttpResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Same redirect handling as get: only 302 and 301 with a Location header start another
            // pass.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> {
                    response = body
                }
            }
            if (response == null) {
                redirectCount++
            }
            if (response == null && redirectCount < MAX_REDIRECTS) {
                continue
            }
            requireNotNull(response) { "No valid response after $redirectCount redirects" }
            // As in the other methods, the value handed back is the wrapper's body property.
            return ResultWrapper(response, responseHeaders).body
        }
    }
    /**
     * Removes the site named by dns from the device's blacklist; the same as unapprove except for
     * the path.
     */
    suspend fun unblock(dns: String, macAddress: String): HttpResponse {
        val path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/blacklist/{dns}")
        // Keys match the {dns} and {mac} placeholders of the blacklist template.
        val pathParams = PathParams("dns" to dns, "mac" to macAddress)
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        builder.url("https://" + networkClient.getCloudHost() + '/' + path.fullPath)
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.params.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )

        // Same rules as in get: followed redirects and passes with a null body are counted, and
        // five of them end the call with IllegalArgumentException.
        val MAX_REDIRECTS = 5
        var redirectCount = 0
        var currentRequest = request
        var response: HttpResponse? = null

        // Follows redirects until a body arrives or the attempt limit is reached
        while (true) {
            // A fresh client per pass, picked by the first request's flag.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(
                    httpClient,
                    currentRequest,
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // A missing conversion gives null here and raises the counter.
                httpResponse.body<HttpResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Only 302 and 301 are followed; any other status ends the loop with its decoded body.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> {
                    response = body
                }
            }
            if (response == null) {
                redirectCount++
            }
            if (response == null && redirectCount < MAX_REDIRECTS) {
                continue
            }
            // Throws IllegalArgumentException only after five empty passes in a row.
            requireNotNull(response) { "No valid response after $redirectCount redirects" }
            return ResultWrapper(response, responseHeaders).body
        }
    }
}
