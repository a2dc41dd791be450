/*
 * Sends five calls for the security policy of the group of unassigned devices: one read of the
 * policy, plus a POST and a DELETE for each of the website blacklist and whitelist, with the
 * DELETEs naming their entry through a dns path parameter. Each method builds a NetworkRequest
 * from the cloud host, a fixed path, the client's default headers and its default path parameters.
 * It then runs the same loop: create an HTTP client, execute, read the body, close the client, and
 * follow a Location header on 302 or 307. One counter, shared by every hop of a call, allows at
 * most five responses without a result and then throws IllegalArgumentException. The file-level
 * opt-in covers the experimental javaType conversion used to build the body type info.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.galdenix.torrenix.data.datasource.remote.service

import app.network.request.HeaderName
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.client.statement.HttpResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

/**
 * Holds only the NetworkClient and reads the host, headers and clients from it at call time, so no
 * state carries over between calls; each call keeps its own counter and current request as locals.
 */
internal class DeviceOwnerLocationSecurityPolicyService(
    private val networkClient: NetworkClient
) {
    /**
     * Fetches the security policy for the group of unassigned devices. It throws
     * IllegalArgumentException if no body is obtained within the limit of five counted responses.
     */
    suspend fun get(): PolicyResponse {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        builder.addQueryParameters(*queryParams.pairs)
        // A path parameter whose value is null is sent as an empty string rather than dropped.
        builder.addPathParameters(
            *pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray()
        )
        // The default headers are added to the builder here, then fetched again and passed to
        // build below.
        for (header in networkClient.defaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        // token holds what getCloudHost() returns, the same call used for the URL, and build
        // receives it first, followed by the default path parameters and headers.
        val token = networkClient.getCloudHost()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(token, networkClient.getDefaultPathParameters(), defaultHeaders)

        // Follows Location redirects and gives up after five responses without a result.
        var currentRequest = request
        // Counts every followed redirect and every response whose body did not parse, across every
        // hop. It is shared by redirect and non-redirect responses alike.
        var emptyResponses = 0
        var result: PolicyResponse? = null
        while (true) {
            // The client kind comes from the first request's refreshTokenEnabled flag, not from
            // currentRequest, so every hop of a chain uses the same kind; a new client is made for
            // each hop and closed in the same iteration.
            val httpClient =
                if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val sentRequest = currentRequest
            // If execute throws, the client is closed and the exception propagates, so a transport
            // failure is neither counted nor retried.
            val response = try {
                networkClient.execute(httpClient, sentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // These headers belong to this hop only, so the value returned at the end carries the
            // last response's headers.
            val responseHeaders = response.headers.toMap()
            // Only NoTransformationFoundException becomes a null body; any other failure while
            // reading propagates, and finally still closes the client.
            val body = try {
                val type = typeOf<PolicyResponse?>()
                response.call.body(typeInfoImpl(type.javaType, PolicyResponse::class, type)) as PolicyResponse?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Two status groups are treated as redirects. For HttpStatusCode.Found the request is rebuilt with
            // networkClient.redirect, and for HttpStatusCode.TemporaryRedirect with redirectWithMethod. Every other status
            // takes the parsed body as the result, so error statuses are not rejected here.
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        // The new request is built from sentRequest, the one just executed, so
                        // each hop of a chain derives from the previous hop rather than from the
                        // first request.
                        currentRequest = networkClient.resolveRedirect(sentRequest, location)
                    } else {
                        // A 302 without a Location header is treated as final, and its parsed
                        // body, which may be null, becomes the result.
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // A followed redirect is counted, whether or not its body parses. A non-redirect
            // response with no body is counted, and the request is sent again unchanged because
            // currentRequest was not replaced.
            if (result == null) {
                // Example: two 302s with Location, then a 200 whose body parses, leave
                // emptyResponses at 2 and return that body; five 302s with Location end in the
                // exception reporting 5.
                emptyResponses++
            }
            // Stops only with a result or after five counted responses.
            if (result == null && emptyResponses < 5) {
                continue
            }
            if (result == null) {
                // Reached only once five responses in a row, or spread over the chain, produced no
                // result. The message says "redirects" although non-redirect empty responses also
                // count.
                throw IllegalArgumentException("No valid response after $emptyResponses redirects")
            }
            // result is non-null here because of the check above; it is wrapped with this hop's
            // headers, and only the wrapper's body is returned.
            return ResultWrapper(result, responseHeaders).body
        }
    }

    /**
     * Posts requestBody to the blacklist endpoint through the same redirect loop as get, but asks
     * for HttpResponse as the body type.
     */
    suspend fun block(requestBody: HostAddressApiModel): HttpResponse {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/websites/blacklist")
        val headers = Headers()
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Post)
        builder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        builder.addQueryParameters(*queryParams.pairs)
        builder.addPathParameters(
            *pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray()
        )
        for (header in networkClient.defaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        // Every header held by the Headers instance is copied onto the builder as a CallHeader,
        // after the default headers.
        headers.forEachHeader { name, value -> builder.header(CallHeader(HeaderName(name), value)) }
        // The body is set once before build; later hops reuse whatever request resolveRedirect or
        // withCloudEnvironment return, and nothing here sets the body again.
        builder.body = requestBody
        val token = networkClient.getCloudHost()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(token, networkClient.getDefaultPathParameters(), defaultHeaders)

        // Follows Location redirects and gives up after five responses without a result.
        var currentRequest = request
        // Counts followed redirects and bodiless responses together; the fifth one ends the loop
        // with the exception.
        var emptyResponses = 0
        var result: HttpResponse? = null
        while (true) {
            val httpClient =
                if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val sentRequest = currentRequest
            val response = try {
                networkClient.execute(httpClient, sentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val body = try {
                val type = typeOf<HttpResponse?>()
                response.call.body(typeInfoImpl(type.javaType, HttpResponse::class, type)) as HttpResponse?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                // The client is closed before the status is checked, so each redirect hop opens a
                // new one at the top of the loop.
                httpClient.close()
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        // A 307 goes through withCloudEnvironment instead of resolveRedirect,
                        // again built from the request just sent.
                        currentRequest = networkClient.withCloudEnvironment(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            if (result == null) {
                emptyResponses++
            }
            // While result is null and fewer than five responses are counted, the loop repeats; a
            // non-redirect response with a null body resends the same request.
            if (result == null && emptyResponses < 5) {
                continue
            }
            if (result == null) {
                throw IllegalArgumentException("No valid response after $emptyResponses redirects")
            }
            return ResultWrapper(result, responseHeaders).body
        }
    }

    /**
     * Deletes one blacklist entry, whose dns value fills the {dns} placeholder of the path.
     */
    suspend fun unblock(dns: String): HttpResponse {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/websites/blacklist/{dns}")
        // dns is a non-null String, so the null-to-empty mapping below never changes its value.
        val pathParams = PathParams("dns" to dns)
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        builder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        builder.addQueryParameters(*queryParams.pairs)
        // The pair reaches the builder as ("dns", dns); the URL above still holds the placeholder
        // text from fullPath.
        builder.addPathParameters(
            *pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray()
        )
        for (header in networkClient.defaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        val token = networkClient.getCloudHost()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(token, networkClient.getDefaultPathParameters(), defaultHeaders)

        // Follows Location redirects and gives up after five responses without a result.
        var currentRequest = request
        var emptyResponses = 0
        var result: HttpResponse? = null
        while (true) {
            val httpClient =
                if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val sentRequest = currentRequest
            val response = try {
                networkClient.execute(httpClient, sentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val body = try {
                val type = typeOf<HttpResponse?>()
                response.call.body(typeInfoImpl(type.javaType, HttpResponse::class, type)) as HttpResponse?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        // A 302 with Location replaces currentRequest and is then counted, because
                        // result stays null for this pass.
                        currentRequest = networkClient.resolveRedirect(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            if (result == null) {
                emptyResponses++
            }
            // Example: four 200s with no parsable body, then one with a body, return on the fifth
            // send with emptyResponses at 4.
            if (result == null && emptyResponses < 5) {
                continue
            }
            if (result == null) {
                throw IllegalArgumentException("No valid response after $emptyResponses redirects")
            }
            return ResultWrapper(result, responseHeaders).body
        }
    }

    /**
     * Posts requestBody to the whitelist endpoint, matching block step for step apart from the
     * path.
     */
    suspend fun approve(requestBody: HostAddressApiModel): HttpResponse {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/websites/whitelist")
        val headers = Headers()
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Post)
        builder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        builder.addQueryParameters(*queryParams.pairs)
        builder.addPathParameters(
            *pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray()
        )
        for (header in networkClient.defaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        // Extra headers from Headers are applied after the defaults, so the builder holds both
        // sets when build runs.
        headers.forEachHeader { name, value -> builder.header(CallHeader(HeaderName(name), value)) }
        builder.body = requestBody
        val token = networkClient.getCloudHost()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(token, networkClient.getDefaultPathParameters(), defaultHeaders)

        // Follows Location redirects and gives up after five responses without a result.
        var currentRequest = request
        var emptyResponses = 0
        // Declared outside the loop, so once it is set the iteration ends with a return; it never
        // goes from non-null back to null.
        var result: HttpResponse? = null
        while (true) {
            val httpClient =
                if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val sentRequest = currentRequest
            val response = try {
                networkClient.execute(httpClient, sentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val body = try {
                val type = typeOf<HttpResponse?>()
                response.call.body(typeInfoImpl(type.javaType, HttpResponse::class, type)) as HttpResponse?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                // Runs whether or not the body parsed, so no client outlives its own iteration.
                httpClient.close()
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            if (result == null) {
                emptyResponses++
            }
            // Five counted responses is the cap, so at most five sends happen when none yields a
            // result.
            if (result == null && emptyResponses < 5) {
                continue
            }
            if (result == null) {
                throw IllegalArgumentException("No valid response after $emptyResponses redirects")
            }
            return ResultWrapper(result, responseHeaders).body
        }
    }

    /**
     * Deletes one whitelist entry named by dns, matching unblock apart from the path.
     */
    suspend fun unapprove(dns: String): HttpResponse {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/websites/whitelist/{dns}")
        // The only path parameter; any pairs from getDefaultPathParameters reach build separately.
        val pathParams = PathParams("dns" to dns)
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        builder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        builder.addQueryParameters(*queryParams.pairs)
        builder.addPathParameters(
            *pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray()
        )
        for (header in networkClient.defaultHeaders()) {
            builder.addDefaultHeader(header)
        }
        val token = networkClient.getCloudHost()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(token, networkClient.getDefaultPathParameters(), defaultHeaders)

        // Follows Location redirects and gives up after five responses without a result.
        var currentRequest = request
        var emptyResponses = 0
        var result: HttpResponse? = null
        while (true) {
            val httpClient =
                if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val sentRequest = currentRequest
            val response = try {
                networkClient.execute(httpClient, sentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val body = try {
                val type = typeOf<HttpResponse?>()
                response.call.body(typeInfoImpl(type.javaType, HttpResponse::class, type)) as HttpResponse?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // A status other than 302 or 307, including an error status, takes the parsed body as
            // the final result.
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(sentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            if (result == null) {
                emptyResponses++
            }
            if (result == null && emptyResponses < 5) {
                continue
            }
            // Reached only after the fifth counted response; the count in the message includes
            // non-redirect responses with no body.
            if (result == null) {
                throw IllegalArgumentException("No valid response after $emptyResponses redirects")
            }
            // Returns the last response's parsed body, taken from a wrapper built with that
            // response's headers.
            return ResultWrapper(result, responseHeaders).body
        }
    }
}
