/*
 * Fetches the partner configuration from the cloud host and follows redirects itself. A GET
 * request for the customer support configurations path is built once from the client's cloud host,
 * default path parameters and default headers. It is then sent in a loop that opens a new HTTP
 * client on each pass and closes it after the body is read. A 302 or 301 with a Location header
 * swaps in a new request and loops again. Any other response ends the loop once its body decodes,
 * and five passes without a result throw IllegalArgumentException.
 */
package com.galdenix.datasource.configuration.datasource

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import model.PartnerConfigurationResponse
import app.network.HttpEndpoints
import io.ktor.util.toMap

/**
 * Service to fetch configuration from cloud base configuration
 */
class CloudPartnerConfigurationService(
    private val networkClient: NetworkClient
) {

    suspend fun fetchPartnerConfiguration(): PartnerConfigurationResponse {
        val networkRequestBuilder = NetworkRequest.Builder(
            httpMethod = ApiEndpoint.Get
        ).apply {
            setPath(HttpEndpoints.FallbackPath(FUNCTION_CUSTOMER_SUPPORT_CONFIGURATIONS))
        }
        val cloudHost = networkClient.getCloudHost()
        val networkConfiguration = networkClient.defaultHeaders
        val finalNetworkRequest = networkRequestBuilder.build(
            defaultHost = cloudHost,
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkConfiguration
        )

        // The loop ends as soon as possibleResponse is non-null, and headers keeps those of the
        // last response so they go into ResultWrapper with the result.
        var possibleResponse: PartnerConfigurationResponse? = null
        var currentRequest: NetworkRequest = finalNetworkRequest
        var redirectCount = 0
        var headers: Map<String, List<String>>

        do {
            // A new client is made on every pass, with or without token refresh according to the
            // built request's flag.
            val client = if (finalNetworkRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val httpResponse: HttpResponse = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                // The client is closed before rethrowing so that a failed send does not leave it
                // open.
                client.close()
                throw exception
            }

            headers = httpResponse.headers.toMap()
            // A body that cannot be transformed counts as no data
            val data: PartnerConfigurationResponse? = try {
                // The body is read before the status is checked, so a redirect's body is decoded
                // too and is used when the redirect has no Location header.
                httpResponse.call.body<PartnerConfigurationResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    // 302 Redirection
                    val redirectUrl = httpResponse.headers["Location"]
                    if (redirectUrl != null) {
                        // A 302 continues through resolveRedirect, while a 301 below goes through
                        // withCloudEnvironment, and in both cases possibleResponse stays null, so
                        // the loop sends the new request.
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirectUrl)
                    } else {
                        possibleResponse = data
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    // 301 Redirection
                    val redirectUrl = httpResponse.headers["Location"]
                    if (redirectUrl != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, redirectUrl)
                    } else {
                        possibleResponse = data
                    }
                }
                else -> {
                    // Any other status yields whatever body decoded. For example, a 200 with a
                    // null body leaves possibleResponse null, so the same request is sent again.
                    possibleResponse = data
                }
            }

            // Every followed redirect and every response without a usable body counts toward the
            // limit, so redirects and empty replies share the five-try budget.
            if (possibleResponse == null) {
                redirectCount++
            }
        } while (possibleResponse == null && redirectCount < 5)

        // Reached after five tries that produced no result, e.g. redirects that went nowhere.
        if (possibleResponse == null) {
            throw IllegalArgumentException("No valid response after $redirectCount redirects")
        }
        val result = ResultWrapper(possibleResponse, headers)
        return result.value
    }

    companion object {
        const val FUNCTION_CUSTOMER_SUPPORT_CONFIGURATIONS = "customerSupportConfigurations"
    }
}
