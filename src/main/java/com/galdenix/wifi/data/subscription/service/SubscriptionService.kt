/*
 * Sends GET requests to the cloud host for three calls: an OAuth authorize request, the service
 * level, and a subscription looked up by its id. Each method builds a NetworkRequest from the
 * NetworkClient's host, default headers and default path parameters, then runs the same loop: open
 * a fresh HTTP client, send, read the headers and body, close the client, and follow a 302 through
 * resolveRedirect or a 307 through withCloudEnvironment. A result is accepted only from a response
 * that is not followed as a redirect and whose body decodes to non-null. On the fifth followed
 * redirect or null body, requireNotNull throws IllegalArgumentException. The injected
 * NetworkClient is the only state, so calls don't depend on each other's order.
 */
package com.galdenix.wifi.data.subscription.service

import io.ktor.http.HttpStatusCode
import billing.AuthorizationParams
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.subscription.model.SubscriptionApiModel as SubscriptionDetailsDataModel
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import api.ApiEndpoint
import api.ResultWrapper
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

class SubscriptionService(
    private val networkClient: NetworkClient
) {

    /**
     * Puts the caller's redirect URI, client id, response type and userInfo into the query string
     * and returns nothing. The ResultWrapper is built only so that requireNotNull fails when no
     * response is accepted.
     */
    suspend fun acknowledgePurchase(
        authorizationParams: AuthorizationParams
    ) {
        val endpoint = HttpEndpoints.AuthorizePath("oauth/authorize")

        val query = QueryParams(
            "redirect_uri" to authorizationParams.redirectUri,
            "client_id" to authorizationParams.clientId,
            "response_type" to authorizationParams.responseType,
            "userInfo" to authorizationParams.userInfo
        )
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.getCloudHost()}/${endpoint.fullPath}")
        builder.queryParams(*query.pairs)
        // Null path parameter values are sent as empty strings, so every pair passed to the
        // builder is non-null.
        builder.pathParams(*PathParams().asList().map { it.first to (it.second ?: "") }.toTypedArray())

        // The caller's authorization value replaces the default one on this request only
        val authorizationHeader = authorizationParams.authorizationHeader
        // A header named Authorization is swapped only when authorizationHeader is non-null; with
        // null, the defaults are added unchanged.
        val defaults = networkClient.getDefaultHeaders().map { header ->
            if (authorizationHeader != null && header.headerName.name == "Authorization") {
                header.copy(value = authorizationHeader)
            } else {
                header
            }
        }
        defaults.forEach { builder.header(it) }

        val baseRequest = builder.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkClient.getDefaultHeaders()
        )

        val retryLimit = 5
        var retryCount = 0
        // Stays null until a response that is not followed as a redirect yields a decoded body.
        // Apart from reaching the retry limit, this is the only way out of the loop.
        var responseModel: Unit? = null
        var finalRequest: NetworkRequest = baseRequest

        // Each pass is one HTTP exchange. Example: 302, then 307, then 200 with a body gives
        // retryCount 2 and a return on the third pass, while five 302s in a row give retryCount 5
        // and a failure.
        while (true) {
            // The client type comes from baseRequest's refreshTokenEnabled flag, not
            // finalRequest's, so redirected attempts use the same kind of client as the first one.
            val client = if (baseRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            // If sending throws, the client is closed before the exception propagates, so a failed
            // attempt doesn't leave a client open.
            val httpResponse = try {
                networkClient.httpResponse(client, finalRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Headers are copied to a map before the client is closed. Only the last pass's
            // headers reach the ResultWrapper.
            val responseHeaders = httpResponse.headers.toMap()
            // A body that can't be converted becomes null instead of an error and counts as a
            // retry. The finally block closes the client whether decoding succeeds or throws some
            // other exception.
            val body = try {
                httpResponse.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            val status = httpResponse.status
            val location = httpResponse.headers[HttpHeaders.Location]
            // Only 302 and 307 responses with a Location header are followed. A redirect status
            // without Location, or any other status including errors, is treated as the final
            // response, and its body is taken as it is.
            val redirected = if (status == HttpStatusCode.Found && location != null) {
                networkClient.resolveRedirect(finalRequest, location)
            } else {
                if (status == HttpStatusCode.TemporaryRedirect && location != null) {
                    networkClient.withCloudEnvironment(finalRequest, location)
                } else {
                    null
                }
            }

            // A followed redirect does not count as a result
            if (redirected != null) {
                // The body of a followed redirect response is read but dropped.
                finalRequest = redirected
            } else {
                responseModel = body
            }

            // Followed redirects and responses whose body is null or can't be converted count
            // toward the limit.
            if (responseModel == null) retryCount++
            if (responseModel == null && retryCount < retryLimit) continue

            // If responseModel is still null here, retryCount has reached five and requireNotNull
            // throws with that count in its message.
            ResultWrapper(
                requireNotNull(responseModel) { "No valid response after $retryCount redirects" },
                responseHeaders
            )
            return
        }
    }

    /**
     * Fetches the service level and follows the same redirect and retry rules as
     * acknowledgePurchase. Fails after five followed redirects or null bodies.
     */
    suspend fun serviceLevel(): LocationApiModel.ServiceLevelApiModel {
        // No query parameters and no header override; the same default headers go to both the
        // builder and build.
        val endpoint = HttpEndpoints.FallbackPath("serviceLevel")

        val query = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.getCloudHost()}/${endpoint.fullPath}")
        builder.queryParams(*query.pairs)
        builder.pathParams(*PathParams().asList().map { it.first to (it.second ?: "") }.toTypedArray())

        val defaults = networkClient.getDefaultHeaders()
        defaults.forEach { builder.header(it) }

        val baseRequest = builder.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = defaults
        )

        val retryLimit = 5
        var retryCount = 0
        var responseModel: LocationApiModel.ServiceLevelApiModel? = null
        var finalRequest: NetworkRequest = baseRequest

        while (true) {
            val client = if (baseRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val httpResponse = try {
                networkClient.httpResponse(client, finalRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // Decoded straight into ServiceLevelApiModel; a null or unconvertible body makes
                // this pass count toward the limit.
                httpResponse.body<LocationApiModel.ServiceLevelApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            val status = httpResponse.status
            val location = httpResponse.headers[HttpHeaders.Location]
            val redirected = if (status == HttpStatusCode.Found && location != null) {
                networkClient.resolveRedirect(finalRequest, location)
            } else {
                if (status == HttpStatusCode.TemporaryRedirect && location != null) {
                    networkClient.withCloudEnvironment(finalRequest, location)
                } else {
                    null
                }
            }

            // A followed redirect does not count as a result
            if (redirected != null) {
                finalRequest = redirected
            } else {
                responseModel = body
            }

            // Followed redirects and null bodies count toward the limit of five.
            if (responseModel == null) retryCount++
            if (responseModel == null && retryCount < retryLimit) continue

            // Only the data is returned; the response headers wrapped with it are dropped.
            return ResultWrapper(
                requireNotNull(responseModel) { "No valid response after $retryCount redirects" },
                responseHeaders
            ).data
        }
    }

    /**
     * Uses the subscription id itself as the fallback path, with no query parameters. It then runs
     * the same redirect and retry loop and returns only the decoded model.
     */
    suspend fun subscription(subscriptionId: String): SubscriptionDetailsDataModel {
        val endpoint = HttpEndpoints.FallbackPath(subscriptionId)

        val query = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.getCloudHost()}/${endpoint.fullPath}")
        builder.queryParams(*query.pairs)
        builder.pathParams(*PathParams().asList().map { it.first to (it.second ?: "") }.toTypedArray())

        val defaults = networkClient.getDefaultHeaders()
        defaults.forEach { builder.header(it) }

        val baseRequest = builder.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = defaults
        )

        val retryLimit = 5
        var retryCount = 0
        var responseModel: SubscriptionDetailsDataModel? = null
        var finalRequest: NetworkRequest = baseRequest

        while (true) {
            val client = if (baseRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val httpResponse = try {
                networkClient.httpResponse(client, finalRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val responseHeaders = httpResponse.headers.toMap()
            val body = try {
                // A null or unconvertible body here counts toward the limit, like a followed
                // redirect does.
                httpResponse.body<SubscriptionDetailsDataModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            val status = httpResponse.status
            val location = httpResponse.headers[HttpHeaders.Location]
            val redirected = if (status == HttpStatusCode.Found && location != null) {
                networkClient.resolveRedirect(finalRequest, location)
            } else {
                if (status == HttpStatusCode.TemporaryRedirect && location != null) {
                    networkClient.withCloudEnvironment(finalRequest, location)
                } else {
                    null
                }
            }

            // A followed redirect does not count as a result
            if (redirected != null) {
                finalRequest = redirected
            } else {
                responseModel = body
            }

            // Followed redirects and null bodies count toward the limit of five.
            if (responseModel == null) retryCount++
            if (responseModel == null && retryCount < retryLimit) continue

            // On the fifth null body or followed redirect, this throws instead of returning.
            return ResultWrapper(
                requireNotNull(responseModel) { "No valid response after $retryCount redirects" },
                responseHeaders
            ).data
        }
    }
}
