/*
 * Fetches the dashboard's network speed history and updates the ISP speed test configuration by
 * sending requests through the shared network client to its cloud host. Both methods build a
 * request from the client's default headers, path parameters and host, then run the same loop: a
 * fresh HTTP client per pass, a 302 or 307 with a Location header rewriting the request, and any
 * other outcome taking the parsed body. A null body after five passes makes require throw
 * IllegalArgumentException; otherwise the body and the last response's headers go into
 * ResultWrapper.
 */
package com.galdenix.common.data.networkspeed.datasource.remote

import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.client.statement.HttpResponse
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import networkspeed2.UpdateIspSpeedTestConfigurationRequestApiModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import networkspeed.model.NetworkSpeedHistoriesApiModel as NetworkSpeedHistoriesResponse
import app.network.request.PathParams as PathQueries
import app.network.request.QueryParams
import io.ktor.util.toMap

class NetworkSpeedService(
    @JvmField val networkClient: NetworkClient
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun networkSpeedHistory(): NetworkSpeedHistoriesResponse {
        val endpoint = HttpEndpoints.FallbackPath("appFacade/dashboard")
        val queryParams = QueryParams()
        val pathParams = PathQueries()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.pairs)
        // Path parameters with null values are sent as empty strings.
        builder.pathParams(*pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray())
        networkClient.defaultHeaders.forEach { builder.header(it) }
        val request = builder.build(
            networkClient.cloudHost,
            networkClient.defaultPathParameters,
            networkClient.defaultHeaders
        )
        var currentRequest = request
        var redirectCount = 0
        var body: NetworkSpeedHistoriesResponse? = null
        // Follows redirects until a body is parsed, giving up after five attempts without one
        while (true) {
            // The client is chosen by the original request's refreshTokenEnabled flag, not the
            // redirected one. A new client is built on each pass and closed on both the failure
            // and success paths below.
            val httpClient = if (!request.refreshTokenEnabled) networkClient.createHttpClientWithoutRefreshToken() else networkClient.createHttpClient()
            val response: HttpResponse = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                // Closes the client before rethrowing so a failed call does not leave it open.
                httpClient.close()
                throw exception
            }
            // Headers are read on each pass, so only those of the final response reach the result.
            val responseHeaders = response.headers.toMap()
            val parsed = try {
                val type = typeOf<NetworkSpeedHistoriesResponse?>()
                response.call.body(typeInfoImpl(type.javaType, NetworkSpeedHistoriesResponse::class, type)) as NetworkSpeedHistoriesResponse?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // A 302 with Location is followed through resolveRedirect; without Location the parsed
            // body is kept.
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    body = parsed
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    // A 307 rewrites the request with withCloudEnvironment instead of
                    // resolveRedirect.
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    body = parsed
                }
            } else {
                // Any other status, including error codes, is accepted if the body parsed; a null
                // parse re-sends the same request unchanged.
                body = parsed
            }
            // The counter goes up on every followed redirect and whenever parsing yields null;
            // five such passes end the loop.
            if (body == null) {
                redirectCount++
            }
            // Example: four redirects and then a 200 that parses leave redirectCount at 4 and
            // return the body. A fifth redirect raises it to 5, and require throws with that
            // count.
            if (body == null && redirectCount < 5) {
                continue
            }
            require(body != null) { "No valid response after $redirectCount redirects" }
            // Only the body is handed back to the caller; the headers wrapped with it are not
            // returned.
            return ResultWrapper(body, responseHeaders).body
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun setIsAutoRunSpeedTestEnabled(requestBody: UpdateIspSpeedTestConfigurationRequestApiModel) {
        val endpoint = HttpEndpoints.FallbackPath("ispSpeedTestConfiguration")
        val queryParams = QueryParams()
        val pathParams = PathQueries()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders.forEach { builder.header(it) }
        builder.url("https://${networkClient.cloudHost}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.pairs)
        builder.pathParams(*pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray())
        // The update model is sent as the body of the PUT.
        builder.body = requestBody
        val request = builder.build(
            networkClient.cloudHost,
            networkClient.defaultPathParameters,
            networkClient.defaultHeaders
        )
        var currentRequest = request
        var redirectCount = 0
        var body: Unit? = null
        // Follows redirects until a body is parsed, giving up after five attempts without one
        while (true) {
            // Uses the same per-pass client creation and closing as networkSpeedHistory.
            val httpClient = if (!request.refreshTokenEnabled) networkClient.createHttpClientWithoutRefreshToken() else networkClient.createHttpClient()
            val response: HttpResponse = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()
            val parsed = try {
                val type = typeOf<Unit?>()
                // Succeeds only if the response converts to Unit; a NoTransformationFoundException
                // becomes null and is retried under the same limit.
                response.call.body(typeInfoImpl(type.javaType, Unit::class, type)) as Unit?
            } catch (e: NoTransformationFoundException) {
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
                    body = parsed
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    body = parsed
                }
            } else {
                body = parsed
            }
            // Five null passes, from redirects or failed conversions, end in the require below.
            if (body == null) {
                redirectCount++
            }
            if (body == null && redirectCount < 5) {
                continue
            }
            require(body != null) { "No valid response after $redirectCount redirects" }
            // The wrapped result is not returned, so callers see success as normal completion and
            // failure only as an exception.
            ResultWrapper(body, responseHeaders)
            return
        }
    }
}
