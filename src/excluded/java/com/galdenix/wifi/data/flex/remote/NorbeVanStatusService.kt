package com.galdenix.wifi.data.flex.remote

import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.util.toMap as toStringListMap
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import com.galdenix.wifi.data.flex.model.NorbeVanStatusApiModel
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import parameter.PathParameter

class NorbeVanStatusService(
    private val networkClient: NetworkClient,
) {
    suspend fun connectionStatus(): NorbeVanStatusApiModel? {
        val initialRequest = NetworkRequest2.Builder(ApiEndpoint.Customer)
            .apply { addPathParameter(PathParameter("summary")) }
            .build(networkClient.cloudHost, networkClient.defaultPathParameters, networkClient.defaultHeaders)
        var request = initialRequest
        var result: NorbeVanStatusApiModel? = null

        var redirectCount = 0
        redirectLoop@ while (true) {
            // The client kind follows the original request, also after a redirect
            val http = if (initialRequest.refreshTokenEnabled)
                networkClient.createHttpClient()
            else
                networkClient.createHttpClientWithoutRefreshToken()

            val httpResponse = networkClient.httpResponse(http, request)
            val heads = httpResponse.headers.toStringListMap()
            val body = try {
                // A response whose body can't be transformed to this model is treated like an
                // empty body.
                httpResponse.body<NorbeVanStatusApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            // Only 301 and 307 are followed; any other status, including other 3xx codes, ends the
            // chain.
            val location = httpResponse.headers["Location"]
            val next: NetworkRequest2? =
                when (httpResponse.status) {
                    // A 301 or 307 without a Location header is not followed and falls through to
                    // using the body.
                    HttpStatusCode.MovedPermanently -> location?.let { networkClient.resolveRedirect(request, it) }
                    HttpStatusCode.TemporaryRedirect -> location?.let { networkClient.withCloudEnvironment(request, it) }
                    else -> null
                }

            // A followed redirect discards the body; otherwise the body is the result
            if (next != null) {
                request = next
            } else {
                result = body
            }

            // Every followed redirect and every response with no decodable body counts toward the
            // limit of five.
            if (next != null || body == null) redirectCount++

            if (result == null && redirectCount < 5) {
                continue@redirectLoop
            }

            // Reached only with a non-null result or after five counted responses, in which case
            // this throws IllegalArgumentException.
            val finalResult = requireNotNull(result) { "No valid response after $redirectCount redirects" }
            return ResultWrapper(finalResult, heads).value
        }
    }
}
