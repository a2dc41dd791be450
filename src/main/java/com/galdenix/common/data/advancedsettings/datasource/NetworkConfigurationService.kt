/*
 * Reads the network configuration and sends updates of the network mode and the DHCP subnet over
 * HTTP through a shared NetworkClient. Each method builds a NetworkRequest for a fixed path under
 * the client's cloud host. It then runs that request in a loop that opens a new HTTP client for
 * each attempt and closes it once the response is read. A 302 or 307 response that carries a
 * Location header re-targets the request. The loop ends at the first non-null decoded body or
 * after five attempts without one, and requireNotNull turns that second case into an exception.
 * Apart from the injected client, the class keeps no state between calls.
 */
package com.galdenix.common.data.advancedsettings.datasource

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.common.data.advancedsettings.model.NetworkConfigurationApiModel as NetworkConfiguration
import com.galdenix.common.data.advancedsettings.model.UpdateNetworkModeRequestTypeApi as NetworkMode
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import dhcp.Subnet
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

/**
 * Each method builds a request for one path on the client's host, sends it, and follows Location
 * headers until it has a non-null decoded body or has counted five followed redirects or null
 * bodies.
 */
public class NetworkConfigurationService(
    private val networkClient: NetworkClient
) {
    /**
     * GETs networkConfiguration/home and returns the decoded configuration. Any exception thrown
     * while sending, or while decoding other than NoTransformationFoundException, reaches the
     * caller after that attempt's HTTP client is closed.
     */
    public suspend fun networkConfiguration(): NetworkConfiguration {
        val path = HttpEndpoints.FallbackPath("networkConfiguration/home")
        val pathParams = PathParams()
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.cloudHost}/${path.fullPath}")
        builder.pathParams(*pathParams.pairs)
        builder.queryParams(*queryParams.pairs)
        // The default headers are added to the builder one by one here and are also passed to
        // build below.
        networkClient.defaultHeaders.toList().forEach { builder.header(it) }
        val host = networkClient.host
        val defaultHeaders = networkClient.defaultHeaders
        val request = builder.build(host, networkClient.defaultPathParameters, defaultHeaders)

        // Follows redirects until a body is received, giving up after five responses without a
        // result.
        var currentRequest = request
        // Stays null while responses are followed as redirects or decode to nothing; the first
        // non-null value ends the loop.
        var result: NetworkConfiguration? = null
        var redirectCount = 0
        // Every response sets this before the loop can exit, so after the loop it holds only the
        // last response's headers.
        lateinit var headers: Map<String, List<String>>
        while (true) {
            // A new client is created on every pass and closed within the same pass, so no client
            // is shared between attempts.
            val httpClient = if (request.authenticated) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            // If execute throws, the client is closed here before rethrowing, because the finally
            // below is not reached on this path.
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()
            // A NoTransformationFoundException is treated as an absent body. The finally closes
            // the client whether decoding succeeded or threw.
            val body = try {
                response.call.body<NetworkConfiguration?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // A 302 with Location goes through resolveRedirect and a 307 with Location through
            // withCloudEnvironment. Without a Location, either status is handled like any other
            // response, so its body decides the result.
            if (status == HttpStatusCode.Found) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                // Any other status, error codes included, ends the loop once its body decodes to a
                // non-null value.
                result = body
            }
            // Every followed redirect and every null body is counted. A response with no Location
            // and no decodable body sends the same request again.
            if (result == null) {
                // Example: a 302 with Location, then a 307 with Location, then a 200 with a body
                // counts 2 and returns that body. Five 302 responses in a row count 5 and leave
                // result null.
                redirectCount++
            }
            if (result != null || redirectCount >= 5) {
                break
            }
        }
        // This throws IllegalArgumentException once five responses without a result have been
        // counted, with a message such as "No valid response after 5 redirects".
        val finalResult = requireNotNull(result) { "No valid response after $redirectCount redirects" }
        // Only the wrapper's body is returned; the captured headers go no further.
        return ResultWrapper(finalResult, headers).body
    }

    /**
     * PUTs the given mode as the request body to networkMode. It uses the same loop and client
     * handling as networkConfiguration, but decodes each response as Unit?.
     */
    public suspend fun updateNetworkMode(
        networkMode: NetworkMode
    ) {
        val path = HttpEndpoints.FallbackPath("networkMode")
        val pathParams = PathParams()
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders.toList().forEach { builder.header(it) }
        builder.url("https://${networkClient.cloudHost}/${path.fullPath}")
        builder.pathParams(*pathParams.pairs)
        builder.queryParams(*queryParams.pairs)
        // The body is set before build, so the built request carries it.
        builder.body = networkMode
        val host = networkClient.host
        val defaultHeaders = networkClient.defaultHeaders
        val request = builder.build(host, networkClient.defaultPathParameters, defaultHeaders)

        // Follows redirects until a body is received, giving up after five responses without a
        // result.
        var currentRequest = request
        var result: Unit? = null
        var redirectCount = 0
        lateinit var headers: Map<String, List<String>>
        while (true) {
            // The same lifecycle applies as in networkConfiguration: one new client per attempt,
            // closed on both the failure path and the decode path.
            val httpClient = if (request.authenticated) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()
            val body = try {
                response.call.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // The redirect rules match networkConfiguration: 302 goes through resolveRedirect, 307
            // through withCloudEnvironment, and only when a Location header is present.
            if (status == HttpStatusCode.Found) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                // An attempt with a followed redirect or a null body costs one of the five allowed
                // attempts. A response with no Location and a null body sends the same request
                // again.
                redirectCount++
            }
            if (result != null || redirectCount >= 5) {
                break
            }
        }
        // The update returns only when a non-null Unit result was read before five responses
        // without one were counted. Otherwise this throws.
        val finalResult = requireNotNull(result) { "No valid response after $redirectCount redirects" }
        ResultWrapper(finalResult, headers)
    }

    /**
     * PUTs the given Subnet to networkConfiguration/dhcp using the same loop as updateNetworkMode.
     * It returns only after a non-null Unit? result and throws IllegalArgumentException once five
     * attempts give none.
     */
    public suspend fun updateSubnet(
        requestBody: Subnet
    ) {
        val path = HttpEndpoints.FallbackPath("networkConfiguration/dhcp")
        val pathParams = PathParams()
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders.toList().forEach { builder.header(it) }
        builder.url("https://${networkClient.cloudHost}/${path.fullPath}")
        builder.pathParams(*pathParams.pairs)
        builder.queryParams(*queryParams.pairs)
        // The Subnet becomes the request body before build, as the mode does in updateNetworkMode.
        builder.body = requestBody
        val host = networkClient.host
        val defaultHeaders = networkClient.defaultHeaders
        val request = builder.build(host, networkClient.defaultPathParameters, defaultHeaders)

        // Follows redirects until a body is received, giving up after five responses without a
        // result.
        var currentRequest = request
        var result: Unit? = null
        var redirectCount = 0
        lateinit var headers: Map<String, List<String>>
        while (true) {
            // The client choice depends on the authenticated flag: createHttpClient when it is
            // set, createHttpClientWithoutRefreshToken otherwise.
            val httpClient = if (request.authenticated) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()
            val body = try {
                response.call.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // The client is closed here even when decoding throws something other than
                // NoTransformationFoundException, which then propagates out of the method.
                httpClient.close()
            }
            val status = response.status
            // A 302 or 307 with Location re-targets currentRequest and leaves result null, so the
            // loop goes on.
            if (status == HttpStatusCode.Found) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                redirectCount++
            }
            if (result != null || redirectCount >= 5) {
                break
            }
        }
        // The count only increases by one per attempt, and the loop breaks as soon as it reaches
        // 5, so whenever this throws the message reports exactly 5.
        val finalResult = requireNotNull(result) { "No valid response after $redirectCount redirects" }
        // The wrapper is built from the result and the last response's headers, and the method
        // then returns Unit.
        ResultWrapper(finalResult, headers)
    }
}
