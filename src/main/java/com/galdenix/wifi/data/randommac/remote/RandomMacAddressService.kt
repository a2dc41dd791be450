/*
 * Reads and updates a random MAC address mode through one cloud route, "shiftyMacs", using GET for
 * reading and PUT for updating. Each method builds a NetworkRequest from the injected
 * NetworkClient's host, default headers and default path parameters. It then loops: open a fresh
 * HTTP client, send, decode the body, close the client, and pick a next step from the status code.
 * A 302 with a Location header is rewritten through resolveRedirect, and a 307 through
 * withCloudEnvironment. The methods share only networkClient and keep no state between calls.
 */
package com.galdenix.wifi.data.randommac.remote

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.randommac.model.UpdateRandomMacAddressModeRequestApiModel
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import randommac.model.RandomMacAddressModeApiModel
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import io.ktor.util.toMap

/**
 * Holds only the NetworkClient; every call builds its own request and its own HTTP clients.
 */
class RandomMacAddressService(
    private val networkClient: NetworkClient
){

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchRandomMacAddressMode(
    ): RandomMacAddressModeApiModel {
        // Both methods target this same route; they differ only in HTTP method and body.
        val httpEndpoint = HttpEndpoints.NotificationRoute("shiftyMacs")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val networkRequestBuilder = NetworkRequest.Builder(
            httpMethod = ApiEndpoint.Get
        ).apply {
            // The URL uses the https scheme on networkClient.cloudHost, and the same host is
            // passed to build as the default host.
            url("https://${networkClient.cloudHost}/${httpEndpoint.fullPath}")
            queryParams(*queryParams.params)
            // Path parameters whose value is null are sent as empty strings.
            pathParams(*pathParams.asList().map{ (key, value) -> key to (value?: "") }.toTypedArray())
        }
        // Copies each default header onto the builder before build is called.
        networkClient.defaultHeaders.forEach(networkRequestBuilder::header)
        val networkRequest = networkRequestBuilder.build(
            defaultHost = networkClient.cloudHost,
            defaultPathParams = networkClient.defaultPathParameters,
            defaultHeaders = networkClient.defaultHeaders
        )
        // Holds the request for the next attempt and is replaced after each followed redirect;
        // networkRequest keeps the first one.
        var currentNetworkRequest = networkRequest
        var response: RandomMacAddressModeApiModel? = null
        // Always assigned before the return, because the loop starts with a null response and a
        // zero count, so it runs at least once.
        lateinit var responseHeaders: Map<String, List<String>>
        var followRedirectsCount = 0
        val maxRedirects = 5
        // Repeats the request until a body is decoded, following Location redirects on the way
        while (response == null && followRedirectsCount < maxRedirects) {
            // Opens a new client on every attempt; the choice is read from the first request, not
            // the redirected one.
            val httpClient = if (networkRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // A failed send closes the client and rethrows, which ends the method without any
            // retry.
            val httpResponse: HttpResponse = try {
                networkClient.httpResponse(
                    httpClient = httpClient,
                    networkRequest = currentNetworkRequest
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // Overwritten on each pass, so only the last response's headers reach the wrapper.
            responseHeaders = httpResponse.headers.toMap()
            // A body that cannot be transformed yields null rather than an exception; other
            // decoding errors still propagate. The finally block closes the client in both cases.
            val responseData: RandomMacAddressModeApiModel? = try {typeOf<RandomMacAddressModeApiModel?>().let { typeInfo -> httpResponse.call.body(typeInfoImpl(typeInfo.javaType, RandomMacAddressModeApiModel::class, typeInfo)) as RandomMacAddressModeApiModel? }} catch (e: NoTransformationFoundException){null} finally { httpClient.close() }
            when (httpResponse.status) {
                // With a Location header the request is rewritten and response stays null, so the
                // loop sends again; without one, the decoded body is accepted.
                HttpStatusCode.Found -> {
                    httpResponse.headers[HttpHeaders.Location]?.let { redirectUrl ->
                        currentNetworkRequest = networkClient.resolveRedirect(currentNetworkRequest, redirectUrl)
                    } ?: run {
                        response = responseData
                    }
                }

                // Same rule as 302, but the new request comes from withCloudEnvironment.
                HttpStatusCode.TemporaryRedirect -> {
                    httpResponse.headers[HttpHeaders.Location]?.let { redirectUrl ->
                        currentNetworkRequest = networkClient.withCloudEnvironment(currentNetworkRequest, redirectUrl)
                    } ?: run {
                        response = responseData
                    }
                }
                else -> {
                    // Any other status, error codes included, accepts whatever decoded. For
                    // example, two 302s followed by a decodable 200 end the loop with count 2.
                    response = responseData
                }
            }
            // The counter advances on every followed redirect and whenever the body fails to
            // decode; five such responses in a row end the loop.
            if (response == null) {
                followRedirectsCount++
            }
        }
        // After five counted attempts this throws "No valid response after 5 redirects"; the
        // headers are wrapped and then dropped, so callers get only the data.
        return ResultWrapper(
            value = response ?: throw IllegalArgumentException("No valid response after $followRedirectsCount redirects"),
            headers = responseHeaders
        ).data
    }

    /**
     * Runs the same redirect loop as fetchRandomMacAddressMode, but as a PUT carrying requestBody,
     * and a pass succeeds only when the body decodes as Unit.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun updateRandomMacAddressMode(
        requestBody: UpdateRandomMacAddressModeRequestApiModel
    ): Unit {
        val httpEndpoint = HttpEndpoints.NotificationRoute("shiftyMacs")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val networkRequestBuilder = NetworkRequest.Builder(
            httpMethod = ApiEndpoint.Put
        ).apply {
            // Here the default headers are added inside apply, before the URL is set.
            networkClient.defaultHeaders.forEach(::header)
            url("https://${networkClient.cloudHost}/${httpEndpoint.fullPath}")
            queryParams(*queryParams.params)
            pathParams(*pathParams.asList().map{ (key, value) -> key to (value?: "") }.toTypedArray())
            // The body stays on every redirected request unless resolveRedirect or
            // withCloudEnvironment replaces it.
            body(requestBody)
        }
        val networkRequest = networkRequestBuilder.build(
            defaultHost = networkClient.cloudHost,
            defaultPathParams = networkClient.defaultPathParameters,
            defaultHeaders = networkClient.defaultHeaders
        )
        var currentNetworkRequest = networkRequest
        var response: Unit? = null
        lateinit var responseHeaders: Map<String, List<String>>
        var followRedirectsCount = 0
        val maxRedirects = 5
        // Repeats the request until a body is decoded, following Location redirects on the way
        while (response == null && followRedirectsCount < maxRedirects){
            val httpClient = if (networkRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val httpResponse: HttpResponse = try {
                networkClient.httpResponse(
                    httpClient = httpClient,
                    networkRequest = currentNetworkRequest
                )
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }

            responseHeaders = httpResponse.headers.toMap()
            // If no transformation to Unit exists, the pass yields null and counts toward the
            // five-attempt limit.
            val responseData: Unit? = try { typeOf<Unit?>().let { typeInfo -> httpResponse.call.body(typeInfoImpl(typeInfo.javaType, Unit::class, typeInfo)) as Unit? } } catch (e: NoTransformationFoundException){null} finally { httpClient.close() }
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    httpResponse.headers[HttpHeaders.Location]?.let { redirectUrl ->
                        currentNetworkRequest = networkClient.resolveRedirect(currentNetworkRequest, redirectUrl)
                    } ?: run {
                        response = responseData
                    }
                }

                HttpStatusCode.TemporaryRedirect -> {
                    httpResponse.headers[HttpHeaders.Location]?.let { redirectUrl ->
                        currentNetworkRequest = networkClient.withCloudEnvironment(currentNetworkRequest, redirectUrl)
                    } ?: run {
                        response = responseData
                    }
                }
                else -> {
                    response = responseData
                }
            }
            // Counts followed redirects and attempts whose body failed to decode; five in a row end
            // the loop and throw.
            if (response == null) {
                followRedirectsCount++
            }
        }
        // Gives the caller only Unit through data; with no accepted response, it throws
        // IllegalArgumentException carrying the attempt count.
        return ResultWrapper(
            value = response ?: throw IllegalArgumentException("No valid response after $followRedirectsCount redirects"),
            headers = responseHeaders
        ).data
    }

}
