/*
 * Sends POST requests to the securityPolicy websites whitelist and blacklist paths, DELETE
 * requests to those paths with a dns segment, and a GET to securityPolicy/, all on the cloud host
 * that networkClient reports. Each method builds a NetworkRequest from a fixed path, path and
 * query parameters, the client's default headers and, for the POSTs, a body. It then runs a pass
 * loop: create an HTTP client, send, capture headers, decode, close, and inspect the status.
 * Between passes only the current request, the pass counter and the last headers are kept, and
 * nothing but networkClient is shared between calls.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import app.network.HttpEndpoints
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.util.reflect.typeInfoImpl
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.client.statement.HttpResponse
import io.ktor.util.toMap

/**
 * Calls the securityPolicy endpoints on the cloud host that networkClient supplies. Every method
 * builds its request the same way and then runs the same loop, which allows at most five
 * followed redirects or null-bodied responses before throwing IllegalArgumentException.
 */
class LocationSecurityPolicyService(
    val networkClient: NetworkClient,
) {
    /**
     * POSTs websiteDns to securityPolicy/websites/whitelist/ and returns the decoded
     * PolicyResponse. The method either returns a non-null body or throws:
     * IllegalArgumentException after five passes without a result, or whatever
     * networkClient.httpResponse threw.
     */
    suspend fun approve(
        websiteDns: HostAddressApiModel,
    ): PolicyResponse {
        val HttpEndpoints_path = HttpEndpoints.FallbackPath(
            path = "securityPolicy/websites/whitelist/",
        )
        // Each entry of these headers becomes a CallHeader for this call only, added after the
        // client's default headers.
        val HttpEndpoints_headers = Headers()
        val HttpEndpoints_queryParams = QueryParams()
        val HttpEndpoints_pathParams = PathParams()
        // Post selects the HTTP method. get uses Get, and unapprove and unblock use Delete.
        val HttpEndpoints_builder = NetworkRequest.Builder(ApiEndpoint.Post)
        HttpEndpoints_builder.url("https://${networkClient.getCloudHost()}/${HttpEndpoints_path.fullPath}")
        HttpEndpoints_builder.addQueryParams(*HttpEndpoints_queryParams.params)
        // Path parameters are passed as name-value pairs, and any null value is replaced by an
        // empty string, so null never reaches the builder.
        HttpEndpoints_builder.addPathParams(
            *HttpEndpoints_pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray()
        )
        // Default headers are added to the builder here and are also passed to build below, along
        // with the host and the default path parameters.
        networkClient.getDefaultHeaders().forEach { HttpEndpoints_builder.addDefaultHeader(it) }
        HttpEndpoints_headers.forEachHeader { key, value ->
            HttpEndpoints_builder.header(CallHeader(headerName = RemoteServiceError5(key), value = value))
        }
        // websiteDns is the body. It stays in the request, so every retry of an unchanged
        // currentRequest sends it again.
        HttpEndpoints_builder.body = websiteDns
        val request = HttpEndpoints_builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )
        // currentRequest starts as the built request. It is replaced only when a 307 or 410 reply
        // carries a Location, and every other pass resends it unchanged.
        var currentRequest = request
        var redirectCount = 0
        val maxRedirects = 5
        var response: PolicyResponse? = null
        // Each pass overwrites this, so only the last pass's headers survive. It is always
        // assigned before the return reads it, because the loop runs at least once and every pass
        // either assigns it or throws first.
        lateinit var responseHeaders: Map<String, List<String>>

        // Follow redirects until a body arrives or too many responses without a result were seen
        while (true) {
            // The client kind follows refreshTokenEnabled of the original request, not of
            // currentRequest, so every pass uses the same kind. A new client is created on each
            // pass and closed on both the failure path and the decode path below.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            // If sending fails, the client is closed and the exception is rethrown. A transport
            // error is therefore neither retried nor counted.
            val httpResponse = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            responseHeaders = httpResponse.headers.toMap()
            // typeOf captures the nullable type, and typeInfoImpl pairs it with its Java type and
            // class for bodyNullable.
            val type = typeOf<PolicyResponse?>()
            val typeInfo = typeInfoImpl(type.javaType, PolicyResponse::class, type)
            // The body is decoded before the finally block closes the client. A
            // NoTransformationFoundException becomes a null body, which counts as an empty pass.
            // Other decoding exceptions propagate after the close.
            val body = try {
                httpResponse.call.bodyNullable(typeInfo) as PolicyResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            // The status is checked only after decoding, so a 307 or 410 body is read and then
            // discarded when its Location is followed. Any other status, error codes included,
            // ends the loop as soon as its body decodes to non-null.
            when (httpResponse.status) {
                // Example: a 307 with Location goes through resolveRedirect and leaves
                // redirectCount at 1. A following 200 with a body is then returned, with
                // redirectCount still 1.
                HttpStatusCode.Companion.TemporaryRedirect -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                // A 410 with Location re-targets the request through withCloudEnvironment instead
                // of resolveRedirect. Without a Location, the decoded body is used as for any
                // other status.
                HttpStatusCode.Companion.Gone -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                else -> response = body
            }

            // Every pass that follows a Location and every pass whose body decodes to null counts
            // toward maxRedirects. Five such passes leave redirectCount at 5, the loop stops, and
            // the check below throws.
            if (response == null) redirectCount++
            if (response != null || redirectCount >= maxRedirects) break
        }

        // Reaching this with null means maxRedirects passes without a result were seen. The
        // message reports that count even when none of the passes was a redirect.
        response ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
        // ResultWrapper pairs the body with the final pass's headers, and its data is what the
        // caller receives.
        return ResultWrapper(response, responseHeaders).data
    }

    /**
     * Same flow as approve, but websiteDns is POSTed to securityPolicy/websites/blacklist/.
     */
    suspend fun block(
        websiteDns: HostAddressApiModel,
    ): PolicyResponse {
        val HttpEndpoints_path = HttpEndpoints.FallbackPath(
            path = "securityPolicy/websites/blacklist/",
        )
        val HttpEndpoints_headers = Headers()
        val HttpEndpoints_queryParams = QueryParams()
        val HttpEndpoints_pathParams = PathParams()
        val HttpEndpoints_builder = NetworkRequest.Builder(ApiEndpoint.Post)
        HttpEndpoints_builder.url("https://${networkClient.getCloudHost()}/${HttpEndpoints_path.fullPath}")
        HttpEndpoints_builder.addQueryParams(*HttpEndpoints_queryParams.params)
        HttpEndpoints_builder.addPathParams(
            *HttpEndpoints_pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray()
        )
        networkClient.getDefaultHeaders().forEach { HttpEndpoints_builder.addDefaultHeader(it) }
        HttpEndpoints_headers.forEachHeader { key, value ->
            HttpEndpoints_builder.header(CallHeader(headerName = RemoteServiceError6(key), value = value))
        }
        HttpEndpoints_builder.body = websiteDns
        val request = HttpEndpoints_builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )
        var currentRequest = request
        var redirectCount = 0
        val maxRedirects = 5
        var response: PolicyResponse? = null
        lateinit var responseHeaders: Map<String, List<String>>

        // Follow redirects until a body arrives or too many responses without a result were seen
        while (true) {
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            responseHeaders = httpResponse.headers.toMap()
            val type = typeOf<PolicyResponse?>()
            val typeInfo = typeInfoImpl(type.javaType, PolicyResponse::class, type)
            // Example: a 200 reply whose body cannot be converted decodes to null. redirectCount
            // climbs from 1 to 5 over five identical POSTs, and then the method throws.
            val body = try {
                httpResponse.call.bodyNullable(typeInfo) as PolicyResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            when (httpResponse.status) {
                HttpStatusCode.Companion.TemporaryRedirect -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                HttpStatusCode.Companion.Gone -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                else -> response = body
            }

            // As in approve, followed redirects and passes with a null body count toward the limit
            // of five.
            if (response == null) redirectCount++
            if (response != null || redirectCount >= maxRedirects) break
        }

        // This throws only after five passes without a result.
        response ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
        // Returns the blacklist call's decoded body, wrapped with the headers of the final pass.
        return ResultWrapper(response, responseHeaders).data
    }

    /**
     * GETs securityPolicy/ with no body and no per-call headers, only networkClient's defaults,
     * then decodes a PolicyResponse through the same pass loop.
     */
    suspend fun get(): PolicyResponse {
        val HttpEndpoints_path = HttpEndpoints.FallbackPath(
            path = "securityPolicy/",
        )
        val HttpEndpoints_queryParams = QueryParams()
        val HttpEndpoints_pathParams = PathParams()
        val HttpEndpoints_builder = NetworkRequest.Builder(ApiEndpoint.Get)
        HttpEndpoints_builder.url("https://${networkClient.getCloudHost()}/${HttpEndpoints_path.fullPath}")
        HttpEndpoints_builder.addQueryParams(*HttpEndpoints_queryParams.params)
        HttpEndpoints_builder.addPathParams(
            *HttpEndpoints_pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray()
        )
        networkClient.getDefaultHeaders().forEach { HttpEndpoints_builder.addDefaultHeader(it) }
        val request = HttpEndpoints_builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )
        var currentRequest = request
        var redirectCount = 0
        val maxRedirects = 5
        var response: PolicyResponse? = null
        lateinit var responseHeaders: Map<String, List<String>>

        // Follow redirects until a body arrives or too many responses without a result were seen
        while (true) {
            // A fresh client is made for each pass and closed after decoding. Its kind comes from
            // the initial request's flag.
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            responseHeaders = httpResponse.headers.toMap()
            val type = typeOf<PolicyResponse?>()
            val typeInfo = typeInfoImpl(type.javaType, PolicyResponse::class, type)
            val body = try {
                httpResponse.call.bodyNullable(typeInfo) as PolicyResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            // Example: a 410 with Location, then a 307 with Location, then a 200 with a body.
            // currentRequest passes through withCloudEnvironment and then resolveRedirect,
            // redirectCount ends at 2, and the 200 body is returned.
            when (httpResponse.status) {
                HttpStatusCode.Companion.TemporaryRedirect -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                HttpStatusCode.Companion.Gone -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                else -> response = body
            }

            // Followed redirects and passes with a null body count toward the limit. An
            // undecodable non-redirect reply is therefore fetched five times before failing.
            if (response == null) redirectCount++
            if (response != null || redirectCount >= maxRedirects) break
        }

        // Example: five 307 replies, each with a Location, leave redirectCount at 5 and reach this
        // throw with a message that counts 5 redirects.
        response ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
        return ResultWrapper(response, responseHeaders).data
    }

    /**
     * Targets securityPolicy/websites/whitelist/{dns} with ApiEndpoint.Delete. The result is
     * the call's HttpResponse, decoded through the same loop as the other methods.
     */
    suspend fun unapprove(
        dns: String,
    ): HttpResponse {
        // The {dns} placeholder in this path is matched by name with the dns path parameter given
        // below.
        val HttpEndpoints_path = HttpEndpoints.FallbackPath(
            path = "securityPolicy/websites/whitelist/{dns}",
        )
        // dns is a non-null String, so the null-to-empty mapping never changes it. An empty dns is
        // passed on as an empty value.
        val HttpEndpoints_pathParams = PathParams("dns" to dns)
        val HttpEndpoints_queryParams = QueryParams()
        // Delete, with no body and no per-call headers.
        val HttpEndpoints_builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        HttpEndpoints_builder.url("https://${networkClient.getCloudHost()}/${HttpEndpoints_path.fullPath}")
        HttpEndpoints_builder.addQueryParams(*HttpEndpoints_queryParams.params)
        HttpEndpoints_builder.addPathParams(
            *HttpEndpoints_pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray()
        )
        networkClient.getDefaultHeaders().forEach { HttpEndpoints_builder.addDefaultHeader(it) }
        val request = HttpEndpoints_builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )
        var currentRequest = request
        var redirectCount = 0
        val maxRedirects = 5
        // Both response and the decode target are HttpResponse rather than PolicyResponse. The
        // loop therefore ends once bodyNullable yields any non-null HttpResponse on a pass that
        // does not follow a Location.
        var response: HttpResponse? = null
        lateinit var responseHeaders: Map<String, List<String>>

        // Follow redirects until a body arrives or too many responses without a result were seen
        while (true) {
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            responseHeaders = httpResponse.headers.toMap()
            val type = typeOf<HttpResponse?>()
            val typeInfo = typeInfoImpl(type.javaType, HttpResponse::class, type)
            val body = try {
                httpResponse.call.bodyNullable(typeInfo) as HttpResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // The client is closed here, before the HttpResponse obtained from it is handed
                // back to the caller.
                httpClient.close()
            }

            when (httpResponse.status) {
                HttpStatusCode.Companion.TemporaryRedirect -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                HttpStatusCode.Companion.Gone -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                else -> response = body
            }

            // As in the other methods, a null result increments the counter whatever the status
            // was.
            if (response == null) redirectCount++
            if (response != null || redirectCount >= maxRedirects) break
        }

        response ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
        // Returns the HttpResponse from the final pass, paired in ResultWrapper with that pass's
        // headers.
        return ResultWrapper(response, responseHeaders).data
    }

    /**
     * Same flow as unapprove, but it DELETEs securityPolicy/websites/blacklist/{dns} and returns
     * the HttpResponse produced by the loop.
     */
    suspend fun unblock(
        dns: String,
    ): HttpResponse {
        val HttpEndpoints_path = HttpEndpoints.FallbackPath(
            path = "securityPolicy/websites/blacklist/{dns}",
        )
        // Pairs the dns argument with the {dns} placeholder in the blacklist path.
        val HttpEndpoints_pathParams = PathParams("dns" to dns)
        val HttpEndpoints_queryParams = QueryParams()
        val HttpEndpoints_builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        HttpEndpoints_builder.url("https://${networkClient.getCloudHost()}/${HttpEndpoints_path.fullPath}")
        HttpEndpoints_builder.addQueryParams(*HttpEndpoints_queryParams.params)
        HttpEndpoints_builder.addPathParams(
            *HttpEndpoints_pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray()
        )
        networkClient.getDefaultHeaders().forEach { HttpEndpoints_builder.addDefaultHeader(it) }
        val request = HttpEndpoints_builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders(),
        )
        var currentRequest = request
        var redirectCount = 0
        val maxRedirects = 5
        var response: HttpResponse? = null
        lateinit var responseHeaders: Map<String, List<String>>

        // Follow redirects until a body arrives or too many responses without a result were seen
        while (true) {
            val httpClient = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val httpResponse = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            responseHeaders = httpResponse.headers.toMap()
            val type = typeOf<HttpResponse?>()
            val typeInfo = typeInfoImpl(type.javaType, HttpResponse::class, type)
            val body = try {
                // A NoTransformationFoundException here turns into a null result and another pass,
                // up to the limit of five.
                httpResponse.call.bodyNullable(typeInfo) as HttpResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            when (httpResponse.status) {
                HttpStatusCode.Companion.TemporaryRedirect -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                HttpStatusCode.Companion.Gone -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        response = body
                    }
                }

                else -> response = body
            }

            // Every followed redirect and every null body counts toward maxRedirects.
            if (response == null) redirectCount++
            if (response != null || redirectCount >= maxRedirects) break
        }

        // The elvis throw narrows response to non-null for the return below. When response is
        // already non-null, this line does nothing.
        response ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
        return ResultWrapper(response, responseHeaders).data
    }
}
