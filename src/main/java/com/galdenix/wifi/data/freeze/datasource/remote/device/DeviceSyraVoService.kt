/*
 * Sends three device freeze calls to the cloud host: enable (POST), disable (DELETE) and suspend
 * (PUT). Each builds its request from a path template and path parameters, then runs the same
 * send-and-redirect loop. Each pass of that loop creates a fresh HTTP client from networkClient,
 * executes the current request, copies the response headers, reads the body as Unit and closes the
 * client. A 302 or 307 with a Location header replaces the current request and repeats; any other
 * outcome ends the loop once a body was read.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.device

import app.network.request.HeaderName
import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import app.network4.NoBody
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import freeze.model2.DisableLocationScheduleRequestApiModel as DisableSyraVoApiRequest
import freeze.model2.EnableLocationSyraVoRequestApiModel as EnableFreezeScheduleApiRequest
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

/**
 * Each call builds one request against devices/{macAddress}/freeze/... on networkClient.cloudHost
 * over https, then runs the same bounded redirect loop.
 */
class DeviceSyraVoService(private val networkClient: NetworkClient) {
    /**
     * Posts NoBody to devices/{macAddress}/freeze/{syraVoId}, taking the MAC from
     * request.freezeSubjectId and the id from request.syraVoId. It returns normally only after
     * some response body was read as Unit.
     */
    suspend fun enableLocationFreezeOnDevice(request: EnableFreezeScheduleApiRequest) {
        val endpoint =
            HttpEndpoints.FallbackPath("devices/{macAddress}/freeze/{syraVoId}")
        val pathParams =
            PathParams("macAddress" to request.freezeSubjectId, "syraVoId" to request.syraVoId)
        // QueryParams and Headers are both constructed with no arguments; their contents are
        // spread or forwarded into the builder below.
        val queryParams = QueryParams()
        val headerParams = Headers()
        val body = NoBody

        val builder = NetworkRequest.Builder(ApiEndpoint.Post)
        builder.url("https://" + networkClient.cloudHost + '/' + endpoint.fullPath)
        builder.queryParams(*queryParams.params)
        // A null path value is replaced by an empty string, so the {macAddress} or
        // {syraVoId} segment is left empty instead of failing here.
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        // Default headers are fetched twice: once added one by one here and again passed to build,
        // together with defaultPathParameters.
        networkClient.defaultHeaders().forEach { builder.defaultHeader(it) }
        headerParams.forEachHeader { name, value -> builder.header(CallHeader(HeaderName(name), value)) }
        builder.body = body
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        val networkRequest = builder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)

        // Starts as the built request and is swapped for a new one on each followed redirect, so
        // later passes send the redirected request.
        var currentRequest = networkRequest
        var result: Unit? = null
        var redirectCount = 0
        // Left unassigned here. The do-while body always runs at least once, so it holds the last
        // response's headers when read after the loop.
        var responseHeaders: Map<String, List<String>>
        // Loops until a status yields a result or five counted responses have been seen; a
        // response whose body could not be read leaves result null, so it keeps looping even when
        // no Location header was followed.
        do {
            // The client kind is chosen from the first built request, not currentRequest, so every
            // pass, redirects included, uses the same kind of client.
            val client =
                if (networkRequest.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                // If execute throws, the client is closed and the exception propagates, ending the
                // call with no further attempt.
                networkClient.execute(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Headers are copied before the body is read and the client is closed.
            responseHeaders = response.headers.toMap()
            val responseBody = try {
                response.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }
            // Statuses other than 302 and 307 are not examined further: a readable body ends the
            // loop whatever the status code.
            when (response.status) {
                HttpStatusCode.Found -> {
                    // 302 with Location: followRedirect rebuilds the request for the next pass.
                    // Without Location, the body read above becomes the result.
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.followRedirect(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        // 307 differs only in passing the Location to withCloudEnvironment instead
                        // of followRedirect.
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                else -> result = responseBody
            }
            // Followed redirects and responses without a usable body count towards the limit
            if (result == null) redirectCount++
        } while (result == null && redirectCount < 5)
        // Throws IllegalArgumentException when all five attempts ended without a result; for
        // example, five redirects in a row give "No valid response after 5 redirects".
        requireNotNull(result) { "No valid response after $redirectCount redirects" }
        // Example: a 307 with Location, then a 200 read as Unit, gives redirectCount 1 and result
        // Unit, so the wrapper gets the 200's headers.
        ResultWrapper(result, responseHeaders)
    }

    /**
     * Same flow as the enable call but uses DELETE, sets no body and has no per-call headers; only
     * default headers reach the request.
     */
    suspend fun disableLocationFreezeOnDevice(request: DisableSyraVoApiRequest) {
        val endpoint =
            HttpEndpoints.FallbackPath("devices/{macAddress}/freeze/{syraVoId}")
        val pathParams =
            PathParams("macAddress" to request.freezeSubjectId, "syraVoId" to request.syraVoId)
        val queryParams = QueryParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Delete)
        builder.url("https://" + networkClient.cloudHost + '/' + endpoint.fullPath)
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.defaultHeaders().forEach { builder.defaultHeader(it) }
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        val networkRequest = builder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)

        var currentRequest = networkRequest
        var result: Unit? = null
        var redirectCount = 0
        var responseHeaders: Map<String, List<String>>
        // Example: 302 with Location, another 302 with Location, then a 200 read as Unit leaves
        // redirectCount at 2 and the call returns normally.
        do {
            val client =
                if (networkRequest.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            responseHeaders = response.headers.toMap()
            val responseBody = try {
                response.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // Runs whether the read succeeded or failed. Exceptions other than
                // NoTransformationFoundException still propagate after the client is closed.
                client.close()
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.followRedirect(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                else -> result = responseBody
            }
            // Followed redirects and responses without a usable body count towards the limit
            if (result == null) redirectCount++
        } while (result == null && redirectCount < 5)
        // Reaches null only when redirectCount is 5; this then throws IllegalArgumentException
        // before the wrapper is built.
        requireNotNull(result) { "No valid response after $redirectCount redirects" }
        ResultWrapper(result, responseHeaders)
    }

    /**
     * Sends a PUT with NoBody to devices/{macAddress}/freeze/suspend. Unlike the other two calls,
     * it takes the MAC directly and uses no freeze id.
     */
    suspend fun suspendLocationFreezeOnDevice(
        macAddress: String
    ) {
        val endpoint =
            HttpEndpoints.FallbackPath("devices/{macAddress}/freeze/suspend")
        val pathParams =
            PathParams("macAddress" to macAddress)
        val queryParams = QueryParams()
        val body = NoBody

        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        // Here default headers are added before the URL is set, while the other two calls set the
        // URL first.
        networkClient.defaultHeaders().forEach { builder.defaultHeader(it) }
        builder.url("https://" + networkClient.cloudHost + '/' + endpoint.fullPath)
        builder.queryParams(*queryParams.params)
        // macAddress is a non-null String, so the empty-string fallback never applies in this
        // call.
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        builder.body = body
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        val networkRequest = builder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)

        var currentRequest = networkRequest
        var result: Unit? = null
        var redirectCount = 0
        var responseHeaders: Map<String, List<String>>
        do {
            val client =
                if (networkRequest.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            responseHeaders = response.headers.toMap()
            val responseBody = try {
                response.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // Each pass closes its own client here, so no client outlives the pass that
                // created it.
                client.close()
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.followRedirect(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = responseBody
                    }
                }
                else -> result = responseBody
            }
            // Followed redirects and responses without a usable body count towards the limit
            if (result == null) redirectCount++
        } while (result == null && redirectCount < 5)
        requireNotNull(result) { "No valid response after $redirectCount redirects" }
        // Only the final response's headers are passed on; those of earlier redirected responses
        // are overwritten on each pass.
        ResultWrapper(result, responseHeaders)
    }
}
