/*
 * Sends PUT and GET requests for motion detection settings to the cloud host through the injected
 * NetworkClient: three methods send a body and two only read state back. Every method runs the
 * same sequence: build a NetworkRequest, then loop, creating a fresh HTTP client on each pass,
 * sending, copying the headers, trying to decode the body as the method's return type and closing
 * the client. The status code then decides whether to follow a Location header with a rewritten
 * request or to keep the decoded value. The NetworkClient is the only state shared between calls;
 * the counter and the current request live inside each call.
 */
package com.galdenix.motion.data.remote

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import app.network.HttpEndpoints
import io.ktor.util.toMap
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import livemotion.LiveMotionSecurityState
import app.motion6.MotionDetectionDevicesResponseApiModel as MotionDetectionDevices
import app.motion6.MotionDetectionEnabledState
import app.motion6.MotionDetectionStateInput
import app.motion.ModifyLiveMotionSecurityStateRequestApiModel as LiveMotionSecurityStateInput
import app.motion.ModifyMotionDetectionDevicesRequestApiModel as MotionDetectionDeviceListApiData
import app.network.request.PathParams
import app.network.request.QueryParams

/**
 * Each call builds its request, sends it and follows redirects in its own loop. A call returns the
 * first decoded body from a final response, or throws once five responses were followed
 * redirects or had no readable body.
 */
class MotionService(
    private val networkClient: NetworkClient
) {
    /**
     * Sends the given state to the "valneTor" endpoint, which EndpointSetup configures with
     * the value 2. Returns the decoded LiveMotionSecurityState.
     */
    suspend fun modifyLiveMotionSecurityState(body: LiveMotionSecurityStateInput): LiveMotionSecurityState {
        // A PUT whose path goes through setPath, while the other methods give the builder a full
        // https URL made from networkClient.cloudHost.
        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        builder.setPath(HttpEndpoints.FallbackPath("valneTor"))
        builder.body = body

        // build gets the cloud host, the default path parameters and the default headers as
        // networkClient reports them at this moment.
        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        // currentRequest is replaced on each followed redirect, while request keeps the first
        // build and still decides which kind of client is created.
        var currentRequest = request
        // Stays null until a response is accepted; an undecodable body also gives null, so the
        // checks below treat both cases the same way.
        var result: LiveMotionSecurityState? = null
        // Counts followed redirects and responses whose body could not be read as the expected
        // type.
        var checkBreak = 0
        // Each pass sends one request, and the loop ends only through return, require or an
        // exception from the send or from decoding.
        while (true) {
            // The client is chosen by the originally built request, also after a redirect
            val httpClient = if (request.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            // If sending fails, the client of this pass is closed before the exception is
            // rethrown, and the call ends without that pass counting toward the limit.
            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // The headers are copied here because the client is closed right after the body is
            // read, and they are the headers that go into ResultWrapper with the accepted value.
            val responseHeaders = response.headers.toMap()

            val value = try {
                // The body is read before the finally block closes the client.
                // NoTransformationFoundException becomes null, and any other decoding exception
                // propagates once the client has been closed.
                response.call.body<LiveMotionSecurityState?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            // Only 302 and 308 are followed. Any other status, including 301 or 307, is taken as
            // final, and its decoded body, possibly null, becomes the result.
            when (response.status) {
                HttpStatusCode.Found -> {
                    // A 302 without a Location header is taken as final, with whatever body
                    // decoded.
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        // resolveRedirect builds the next request from the current one and the
                        // Location value, so a chain of redirects builds on each earlier step.
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                HttpStatusCode.PermanentRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        // A 308 goes through withCloudEnvironment rather than resolveRedirect, so
                        // the two redirect kinds are handled by different NetworkClient methods.
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                else -> result = value
            }
            // Followed redirects and responses without a readable body count towards the limit
            if (result == null) checkBreak += 1
            // The loop repeats while there is no result and fewer than five counted responses.
            // For example, five redirects in a row bring checkBreak to 5 and stop the loop,
            // whether or not their bodies decode.
            if (result == null && checkBreak < 5) continue

            // Throws IllegalArgumentException when the limit was reached without a result.
            // This also happens for a final, non-redirect response whose body did not decode.
            require(result != null) { "No valid response after $checkBreak redirects" }
            // The result and the headers of the response that produced it go into ResultWrapper,
            // and its value is returned to the caller.
            return ResultWrapper(result, responseHeaders).value
        }
    }

    /**
     * Sends the device list to "valneTor/devices/sounding" with the customer endpoint. It has
     * the same redirect and limit rules as modifyLiveMotionSecurityState.
     */
    suspend fun modifyMotionDetectionDevices(body: MotionDetectionDeviceListApiData) {
        // The same path as the GET in motionDetectionDevices; only the HTTP method and the body
        // differ.
        val endpoint = HttpEndpoints.FallbackPath("valneTor/devices/sounding")
        // Fresh QueryParams and PathParams with nothing added in this method; their contents are
        // spread into the builder below as they come.
        val queryParams = QueryParams()
        val pathParams = PathParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        // Each default header is put on the builder one at a time, and the same header set is
        // passed again to build further down.
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        // The URL is assembled by hand from the https scheme, networkClient.cloudHost, a slash and
        // the endpoint's full path.
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        // Path parameters come as pairs whose second part may be null, and a null is passed on as
        // an empty string; for example ("id", null) becomes ("id", "").
        builder.pathParams(*pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
        builder.body = body

        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var currentRequest = request
        // With Unit? the result only records whether an accepted response arrived; the method
        // itself returns nothing.
        var result: Unit? = null
        var checkBreak = 0
        while (true) {
            // The client is chosen by the originally built request, also after a redirect
            val httpClient = if (request.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            val value = try {
                // If this gives null, even a final non-redirect reply counts toward the limit, and
                // the unchanged currentRequest is sent again.
                response.call.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                HttpStatusCode.PermanentRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                else -> result = value
            }
            // Followed redirects and responses without a readable body count towards the limit
            if (result == null) checkBreak += 1
            // Example: a 302 with Location and then a 200 whose body decodes bring checkBreak to
            // 1, and the call returns on the second pass.
            if (result == null && checkBreak < 5) continue

            require(result != null) { "No valid response after $checkBreak redirects" }
            return ResultWrapper(result, responseHeaders).value
        }
    }

    /**
     * Sends the enabled state to "meldaRo" and returns the state decoded from the reply.
     */
    suspend fun modifyMotionDetectionState(body: MotionDetectionEnabledState): MotionDetectionStateInput {
        // The same path that motionDetectionState reads, so a write here and a read there go to
        // the same endpoint path.
        val endpoint = HttpEndpoints.FallbackPath("meldaRo")
        val queryParams = QueryParams()
        val pathParams = PathParams()

        // A PUT whose body is a MotionDetectionEnabledState, while the reply is decoded as
        // MotionDetectionStateInput.
        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.getDefaultHeaders().forEach { builder.header(it) }
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
        // The body is set last, after the URL, headers and parameters; build then combines them
        // with the NetworkClient defaults.
        builder.body = body

        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var currentRequest = request
        var result: MotionDetectionStateInput? = null
        var checkBreak = 0
        while (true) {
            // The client is chosen by the originally built request, also after a redirect
            val httpClient = if (request.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            val value = try {
                response.call.body<MotionDetectionStateInput?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                HttpStatusCode.PermanentRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                else -> result = value
            }
            // Followed redirects and responses without a readable body count towards the limit
            if (result == null) checkBreak += 1
            // Example: three replies with undecodable bodies followed by two 302 redirects with
            // Location bring checkBreak to 1, 2, 3, 4 and 5, so the fifth pass leaves the loop and
            // the require below throws.
            if (result == null && checkBreak < 5) continue

            require(result != null) { "No valid response after $checkBreak redirects" }
            return ResultWrapper(result, responseHeaders).value
        }
    }

    /**
     * Reads the device list with a GET on "valneTor/devices/sounding" and returns it decoded as
     * MotionDetectionDevices. The URL is built the same way as in the write methods, but no body
     * is set, and the default headers are added after the parameters instead of before them.
     */
    suspend fun motionDetectionDevices(): MotionDetectionDevices {
        val endpoint = HttpEndpoints.FallbackPath("valneTor/devices/sounding")
        val queryParams = QueryParams()
        val pathParams = PathParams()

        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }

        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var currentRequest = request
        var result: MotionDetectionDevices? = null
        var checkBreak = 0
        while (true) {
            // The client is chosen by the originally built request, also after a redirect
            val httpClient = if (request.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            val value = try {
                // A null here on a final response sends the same GET again, up to the five-pass
                // limit.
                response.call.body<MotionDetectionDevices?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                HttpStatusCode.PermanentRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                else -> result = value
            }
            // Followed redirects and responses without a readable body count towards the limit
            if (result == null) checkBreak += 1
            // Example: a 308 with Location, then a 302 with Location, then a 200 with a decodable
            // body. checkBreak goes to 1, then 2, and stays at 2 when the third pass returns.
            if (result == null && checkBreak < 5) continue

            require(result != null) { "No valid response after $checkBreak redirects" }
            return ResultWrapper(result, responseHeaders).value
        }
    }

    /**
     * Reads the motion detection state from "meldaRo" through the default endpoint.
     */
    suspend fun motionDetectionState(): MotionDetectionStateInput {
        // Reads from "meldaRo", the path that modifyMotionDetectionState writes, and decodes the
        // reply into the same MotionDetectionStateInput type.
        val endpoint = HttpEndpoints.FallbackPath("meldaRo")
        val queryParams = QueryParams()
        val pathParams = PathParams()

        // A GET built like the one in motionDetectionDevices, with no body.
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { it.first to (it.second ?: "") }.toTypedArray())
        networkClient.getDefaultHeaders().forEach { builder.header(it) }

        val request = builder.build(
            networkClient.getCloudHost(),
            networkClient.getDefaultPathParameters(),
            networkClient.getDefaultHeaders()
        )

        var currentRequest = request
        var result: MotionDetectionStateInput? = null
        var checkBreak = 0
        while (true) {
            // The client is chosen by the originally built request, also after a redirect
            val httpClient = if (request.requiresRefreshToken) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                // Every pass sends currentRequest, so after a redirect the rewritten request is
                // sent, not the original one.
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            val value = try {
                response.call.body<MotionDetectionStateInput?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // The client is closed whether decoding succeeded, gave null or threw.
                httpClient.close()
            }

            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                HttpStatusCode.PermanentRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = value
                    }
                }
                else -> result = value
            }
            // Followed redirects and responses without a readable body count towards the limit
            if (result == null) checkBreak += 1
            // A pass that ends with a non-null result skips this and returns at once, whatever
            // checkBreak is at that point.
            if (result == null && checkBreak < 5) continue

            require(result != null) { "No valid response after $checkBreak redirects" }
            return ResultWrapper(result, responseHeaders).value
        }
    }
}
