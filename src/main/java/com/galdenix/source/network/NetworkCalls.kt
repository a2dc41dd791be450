package com.galdenix.source.network

import api.ApiEndpoint
import api.ResultWrapper
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network.request.RequestPath
import app.network4.NoBody
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap

/**
 * Sends the request and follows 302 and 307 redirects until a body is read; gives up after five
 * redirects, and at once on a final response whose body cannot be read. The client is selected
 * once, from the first request's refresh flag.
 */
suspend inline fun <reified T> NetworkClient.send(request: NetworkRequest): ResultWrapper<T> {
    val httpClient = if (request.refreshTokenEnabled) createHttpClient() else createHttpClientWithoutRefreshToken()
    var currentRequest = request
    var followedRedirects = 0
    try {
        while (true) {
            val response = execute(httpClient, currentRequest)
            val headers = response.headers.toMap()
            val body = try {
                response.call.body<T>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            val location = response.headers[HttpHeaders.Location]
            val result = when {
                response.status == HttpStatusCode.Found && location != null -> {
                    currentRequest = resolveRedirect(currentRequest, location)
                    null
                }
                response.status == HttpStatusCode.TemporaryRedirect && location != null -> {
                    currentRequest = withCloudEnvironment(currentRequest, location)
                    null
                }
                else -> requireNotNull(body) { "No valid response after $followedRedirects redirects" }
            }
            if (result == null) {
                followedRedirects++
            }
            if (result != null || followedRedirects >= 5) {
                return ResultWrapper(
                    requireNotNull(result) { "No valid response after $followedRedirects redirects" },
                    headers
                )
            }
        }
    } finally {
        httpClient.close()
    }
}

/** One call on a path of the cloud API, with the client's default host, path ids and headers. */
suspend inline fun <reified T> NetworkClient.request(
    method: ApiEndpoint,
    path: RequestPath,
    pathParams: PathParams = PathParams(),
    queryParams: QueryParams = QueryParams(),
    body: Any = NoBody,
): ResultWrapper<T> = request(method) {
    setPath(path)
    addQueryParams(*queryParams.pairs)
    pathParams(*pathParams.pairs)
    setBody(body)
}

/** One call whose request is set up on the builder by [configure]. */
suspend inline fun <reified T> NetworkClient.request(
    method: ApiEndpoint,
    configure: NetworkRequest.Builder.() -> Unit,
): ResultWrapper<T> = send(
    NetworkRequest.Builder(method).apply(configure)
        .build(cloudHost, defaultPathParameters, defaultHeaders)
)
