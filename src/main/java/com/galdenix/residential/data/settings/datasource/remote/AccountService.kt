/*
 * Fetches an account URL through a GET to the oauth/authorize path on the network client's cloud
 * host. The query is built from the request model, and the Authorization header takes the token
 * when one is given. The request is then sent in a loop that follows 302 and 307 redirects until a
 * response yields a body. Each attempt uses a fresh HTTP client, which is closed whatever happens.
 * The body is returned with the final response's headers.
 */
package com.galdenix.residential.data.settings.datasource.remote

import account.url.model.AccountUrlApiModel
import account.url.model.AccountUrlRequestApiModel
import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.network.request.CallHeader
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap

class AccountService(private val networkClient: NetworkClient) {

    suspend fun fetchAccountUrl(
        accountUrlRequestApiModel: AccountUrlRequestApiModel,
        fusionToken: String?,
    ): AccountUrlApiModel? {
        // Each query value is copied from the API model as is, under the names the authorize
        // endpoint reads.
        val queryParams = QueryParams(
            "redirect_uri" to accountUrlRequestApiModel.redirectUri,
            "client_id" to accountUrlRequestApiModel.clientId,
            "response_type" to accountUrlRequestApiModel.responseType,
            "format" to accountUrlRequestApiModel.responseFormat,
            "state" to accountUrlRequestApiModel.csrfStateCode,
            "scope" to accountUrlRequestApiModel.authorizationScope,
        )
        val pathParams = PathParams()
        val path = HttpEndpoints.AuthorizePath("oauth/authorize")
        val endpoint = ApiEndpoint.Get
        val networkRequestBuilder = NetworkRequest2.Builder(endpoint)
        networkRequestBuilder.url("https://${networkClient.cloudHost}/${path.fullPath}")
        networkRequestBuilder.queryParams(*queryParams.params)
        // A path parameter whose value is null is passed to the builder as an empty string.
        networkRequestBuilder.pathParams(*pathParams.asList().map {
            Pair(first = it.first, second = it.second ?: "")
        }.toTypedArray())
        // With a token, only a default header whose name is "Authorization" gets the token as its
        // value and the rest are kept. Without one, the defaults go unchanged.
        val headerList = if (fusionToken != null) {
            networkClient.defaultHeaders.map {
                if (it.headerName.name == "Authorization") it.copy(value = fusionToken) else it
            }
        } else {
            networkClient.defaultHeaders
        }
        headerList.forEach { callHeader ->
            networkRequestBuilder.header(callHeader)
        }
        // The builder is given the default headers again here, apart from the headers added above.
        val networkRequest = networkRequestBuilder.build(
            networkClient.cloudHost,
            networkClient.defaultPathParameters,
            networkClient.defaultHeaders,
        )
        var redirectCount = 0

        // Replaced by each followed redirect, while networkRequest stays as first built.
        var currentRequest = networkRequest

        // Follows redirects until a body is received, giving up once five responses came without a
        // result.
        while (true) {
            // The client type is chosen from the first request's refreshTokenEnabled flag, not
            // from currentRequest.
            val httpClient = if (networkRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // If sending fails, the client is closed before the exception is rethrown, so no
            // client is left open.
            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()

            // The body is read before the status is checked. A missing transformation gives null,
            // and the finally block closes the client on every path.
            val body: AccountUrlApiModel? = try {
                response.call.body<AccountUrlApiModel?>()
            } catch (_: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            var result: AccountUrlApiModel? = null

            val statusCode = response.status
            val location = response.headers[HttpHeaders.Location]

            // A 302 or 307 without a Location header is not followed. Its body, possibly null,
            // becomes the result.
            when {
                statusCode == HttpStatusCode.Found && location != null -> {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                }
                statusCode == HttpStatusCode.TemporaryRedirect && location != null -> {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                }
                else -> {
                    result = body
                }
            }

            // The counter grows for every followed redirect and every response without a body.
            if (result == null) redirectCount++
            if (result == null && redirectCount < 5) continue
            // For example, four redirects followed by a fifth response with a body leave the count
            // at 4 and return normally.
            if (result == null) {
                // Reached once five counted responses came without a result; the message counts
                // those responses, not only real redirects.
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
            // Only the wrapped value is returned, so the last response's headers go no further.
            return ResultWrapper(result, headers).value
        }
    }

}
