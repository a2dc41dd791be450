/*
 * Sends login, logout and partner SSO logout calls through NetworkClient, each built as a POST
 * with NetworkRequest2.Builder on the client's cloud host, default path parameters and default
 * headers. All three methods share one loop. It makes a fresh HTTP client per attempt, sends the
 * current request and closes that client. It then either follows a 302 or 307 that carries a
 * Location header, or stops with whatever body decoded. Only the login call returns a value, and
 * each call ends with an IllegalArgumentException when five responses pass without a result.
 */
package com.galdenix.authentication.data.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import app.network.HttpHeader
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.data.api.LoginRequestBody
import app.data.api.LoginResponse
import app.data.api.LogoutRequestApiModel
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.HeaderName
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

/**
 * The only field is networkClient, so nothing carries over between calls and every request is
 * rebuilt from scratch.
 */
class AuthenticationService(
    private val networkClient: NetworkClient,
) {
    /**
     * Posts the credentials with include=user and returns the first LoginResponse that decodes
     * from a non-redirect response, or from a 302 or 307 lacking Location; transport errors and
     * decode errors other than NoTransformationFoundException propagate unchanged.
     */
    suspend fun loginWithUserPass(
        requestBody: LoginRequestBody,
    ): LoginResponse {
        val urlPath = HttpEndpoints.RequestPartNamed("login")
        val queryParams =
            QueryParams(
                "include" to "user",
            )

        val endpoint = ApiEndpoint.Post
        val request =
            NetworkRequest2
                .Builder(endpoint)
                .url("https://${networkClient.cloudHost}/${urlPath.fullPath}")
                .addQueryParams(*queryParams.params)
                .addPathParams(*PathParams().params.map { it.first to it.second.orEmpty() }.toTypedArray())
                .apply {
                    // Copies each default header except those named exactly Authorization, and
                    // removeHeader then strips the Authorization header again before the body is
                    // set.
                    networkClient.defaultHeaders.filter { it.headerName.name != "Authorization" }.forEach { addCallHeader(it) }
                }.removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
                .apply {
                    // Each name/value pair from a new Headers instance is added as a CallHeader
                    // after the Authorization removal.
                    Headers().forEachHeader { name, value -> addHeader(CallHeader(HeaderName(name), value)) }
                }.body(requestBody)
                .refreshTokenEnabled(false)
                .build(networkClient.cloudHost, networkClient.defaultPathParameters, networkClient.defaultHeaders)

        var finalResponse: LoginResponse? = null
        var consecutiveFailures = 0
        val maxRetries: Int = 5
        // Safe to read after the loop because the loop condition holds at entry (null result, zero
        // failures), so at least one pass assigns it unless a send throws first.
        lateinit var responseHeaders: Map<String, List<String>>

        // Follows redirects until a body is decoded, giving up after maxRetries responses without one.
        var currentRequest = request
        // Example: a 302 with Location, then a 307 with Location, then a 200 whose body decodes
        // leaves consecutiveFailures at 2 and returns that body; five redirects in a row raise the
        // count to 5 and the loop exits with finalResponse still null.
        while (finalResponse == null && consecutiveFailures < maxRetries) {
            val client =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            // A failed send closes the per-attempt client and rethrows, so a network error ends
            // the whole call at once with no further attempts.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Overwritten on every pass, so the headers handed to ResultWrapper are those of the
            // last response.
            responseHeaders = response.headers.toMap()
            val decodedResponse =
                runCatching { response.call.body<LoginResponse?>() }
                    .also { client.close() }
                    .onFailure {
                        // Only a missing transformation is turned into null, which the loop treats
                        // as no body; any other decode failure escapes the method.
                        if (it !is NoTransformationFoundException) throw it
                    }.getOrNull()

            val location = response.headers[HttpHeaders.Location]

            finalResponse =
                when (response.status) {
                    HttpStatusCode.Found -> {
                        if (location != null) {
                            // The next pass sends whatever request resolveRedirect derives from
                            // the Location value.
                            currentRequest = networkClient.resolveRedirect(currentRequest, location)
                            null
                        } else {
                            // Without a Location header a 302 is handled like any other status and
                            // ends the loop if its body decoded.
                            decodedResponse
                        }
                    }

                    HttpStatusCode.TemporaryRedirect -> {
                        if (location != null) {
                            // A 307 is rebuilt through withCloudEnvironment instead of
                            // resolveRedirect, so the two redirect codes take different paths to
                            // the next request.
                            currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                            null
                        } else {
                            decodedResponse
                        }
                    }

                    else -> decodedResponse
                }

            // This counts every followed redirect and every response whose body did not decode.
            // Five such responses end the loop even if redirects are still pending.
            if (finalResponse == null) {
                consecutiveFailures++
            }
        }
        // If no result came within the limit, this throws IllegalArgumentException. The count in
        // the message is the number of followed redirects and responses that had no body.
        return ResultWrapper(
            finalResponse ?: throw IllegalArgumentException("No valid response after $consecutiveFailures redirects"),
            responseHeaders,
        ).body
    }

    /**
     * Posts to the logout path with no body through the same redirect loop; it returns nothing, so
     * callers only see a failure as an exception.
     */
    suspend fun logout() {
        val endpoint = ApiEndpoint.Post
        val request =
            NetworkRequest2
                .Builder(endpoint)
                .setEndpoint(HttpEndpoints.RequestPartNamed("logout"))
                .refreshTokenEnabled(false)
                .build(
                    networkClient.cloudHost,
                    networkClient.defaultPathParameters,
                    networkClient.defaultHeaders,
                )

        // Null means no result yet; the loop stops as soon as a response yields a non-null Unit
        // from decoding.
        var finalResponse: Unit? = null
        var consecutiveFailures = 0
        val maxRetries: Int = 5
        lateinit var responseHeaders: Map<String, List<String>>

        // Follows redirects until a body is decoded, giving up after maxRetries responses without one.
        var currentRequest = request
        while (finalResponse == null && consecutiveFailures < maxRetries) {
            val client =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }
            // Closing before rethrowing keeps a failed send from leaving the per-attempt client
            // open.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            responseHeaders = response.headers.toMap()
            val body =
                runCatching { response.call.body<Unit?>() }
                    .also { client.close() }
                    .onFailure {
                        if (it !is NoTransformationFoundException) throw it
                    }.getOrNull()

            val location = response.headers[HttpHeaders.Location]
            finalResponse =
                when (response.status) {
                    HttpStatusCode.Found -> {
                        if (location != null) {
                            // The 302 and 307 branches mirror login: with a Location the request
                            // is rebuilt and the pass counts toward the limit of five.
                            currentRequest = networkClient.resolveRedirect(currentRequest, location)
                            null
                        } else {
                            body
                        }
                    }

                    HttpStatusCode.TemporaryRedirect -> {
                        if (location != null) {
                            currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                            null
                        } else {
                            body
                        }
                    }

                    else -> body
                }
            // Every redirect that was followed counts here, as does any response whose body did not decode.
            if (finalResponse == null) {
                consecutiveFailures++
            }
        }
        // When the loop ended without a result, the IllegalArgumentException is thrown while
        // building this argument; the wrapper itself is not returned since the method returns
        // Unit.
        ResultWrapper(
            finalResponse ?: throw IllegalArgumentException("No valid response after $consecutiveFailures redirects"),
            responseHeaders,
        )
    }

    /**
     * Logs out of a partner SSO session through the same redirect loop as logout, with no request
     * body.
     */
    suspend fun ssoLogOut(logoutRequest: LogoutRequestApiModel) {
        val endpoint = ApiEndpoint.Post
        // partnerId fills the {partnerId} path segment, appId is added as a query parameter only
        // when non-null, and refreshToken is always sent as a query parameter.
        val request =
            NetworkRequest2
                .Builder(endpoint)
                .setEndpoint(HttpEndpoints.AuthorizePath("sso/partners/{partnerId}/logout"))
                .addPathParams("partnerId" to logoutRequest.partnerId)
                .apply { logoutRequest.appId?.let { addQueryParams("appId" to it) } }
                .addQueryParams("refreshToken" to logoutRequest.refreshToken)
                .refreshTokenEnabled(false)
                .build(
                    networkClient.cloudHost,
                    networkClient.defaultPathParameters,
                    networkClient.defaultHeaders,
                )

        var finalResponse: Unit? = null
        var consecutiveFailures = 0
        val maxRetries: Int = 5
        lateinit var responseHeaders: Map<String, List<String>>

        // Follows redirects until a body is decoded, giving up after maxRetries responses without one.
        var currentRequest = request
        while (finalResponse == null && consecutiveFailures < maxRetries) {
            val client =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }
            // A send failure closes the client and rethrows, ending the SSO logout without
            // retrying.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            // Kept per pass so the headers given to ResultWrapper come from the final response.
            responseHeaders = response.headers.toMap()
            val body =
                runCatching { response.call.body<Unit?>() }
                    .also { client.close() }
                    .onFailure {
                        if (it !is NoTransformationFoundException) throw it
                    }.getOrNull()

            val location = response.headers[HttpHeaders.Location]
            finalResponse =
                when (response.status) {
                    HttpStatusCode.Found -> {
                        if (location != null) {
                            currentRequest = networkClient.resolveRedirect(currentRequest, location)
                            null
                        } else {
                            body
                        }
                    }

                    HttpStatusCode.TemporaryRedirect -> {
                        if (location != null) {
                            // A 307 with Location rebuilds the request through
                            // withCloudEnvironment and counts toward the limit.
                            currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                            null
                        } else {
                            body
                        }
                    }

                    else -> body
                }
            // Every redirect that was followed counts here, as does any response whose body did not decode.
            if (finalResponse == null) {
                consecutiveFailures++
            }
        }
        // After five passes without a result this throws IllegalArgumentException; otherwise the
        // method returns normally.
        ResultWrapper(
            finalResponse ?: throw IllegalArgumentException("No valid response after $consecutiveFailures redirects"),
            responseHeaders,
        )
    }
}
