/*
 * Sends requests to a security policy API: it reads the policy, posts a host address request to
 * the whitelist or blacklist path, and deletes a named dns entry from either list. Each suspend
 * method builds a fresh Ktor HttpRequestBuilder, copies the NetworkClient's default headers onto
 * it, and swaps the placeholder URL for HTTPS on the client's cloud host. The path comes from the
 * client's path formatter. Each method then logs an event and a message through the client's
 * logger and runs the request with HttpStatement. The only state is the injected NetworkClient, so
 * the methods can be called in any order.
 */
package com.galdenix.common.data.torrenix.datasource.remote.service

import apimodel.ApiEvent
import app.network.request.CallHeader as ApiHeader
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters

import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiRequest
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiResponse
import com.galdenix.source.network.NetworkClient

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol

import requestheaders.RequestHeaders

import requestoptions.RequestOptions

/**
 * Keeps no per-request state; httpClient, defaultHeaders, cloudHost, pathFormatter and logger are
 * read from the injected client again on every call.
 */
class LocationSecurityPolicyService(private val networkClient: NetworkClient) {

    /**
     * Issues a GET to securityPolicy/ with no body and no query or path parameters, and receive()
     * converts the reply into HostAddressActionApiResponse.
     */
    suspend fun get(): HostAddressActionApiResponse {
        val __basePath = RequestOptions.ApiPath("securityPolicy/")
        val __queryParameters = QueryParameters()
        val __pathParameters = PathParameters()
        val __httpClient = networkClient.httpClient()
        val __body = EmptyContent
        val __httpRequestBuilder = HttpRequestBuilder()
        // This localhost URL is only a starting value: the url block below replaces protocol, host
        // and encodedPath, but it never sets the port, so the 0 given here carries through.
        __httpRequestBuilder.url("http", "localhost", 0, "/")
        __httpRequestBuilder.method = HttpMethod.Get
        __httpRequestBuilder.body = __body
        var __requestHeaders: MutableList<ApiHeader> = ArrayList()
        // toMutableList makes a new list, so the removeAll below cannot change the client's own
        // defaultHeaders; the empty ArrayList assigned just above is simply discarded.
        __requestHeaders = networkClient.defaultHeaders.toMutableList()
        // no default header is excluded
        __requestHeaders.removeAll { false }
        // header() appends rather than replaces, so a name that appears twice in the defaults is
        // sent with both values.
        for (requestHeader in __requestHeaders) {
            __httpRequestBuilder.header(requestHeader.key.name, requestHeader.value)
        }
        __httpRequestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = networkClient.cloudHost
            // The template has no placeholders and the PathParameters are empty, so the formatter
            // has nothing to substitute here.
            encodedPath = networkClient.pathFormatter().withPathParameters(__pathParameters).format(__basePath.path())
            __queryParameters.appendTo(parameters)
        }
        // hasAuthorization is true only when the first default header whose name is exactly
        // "Authorization" (case-sensitive) has a non-empty value; a missing header, a null value
        // or "" all give false.
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                log = "Http method: GET, Path: ${__basePath.path()}",
                hasAuthorization = (networkClient.defaultHeaders.firstOrNull {
                    it.key.name == "Authorization"
                }?.value)?.isNotEmpty() ?: false
            )
        )
        // The "Parsed API model" line prints the NetworkClient's toString, not the response, and
        // "OverrideAccessToken: null" is a fixed literal.
        networkClient.logger.logMessage(
            buildString {
                appendLine("API Request executed: ")
                appendLine(
                    "GET Request: \nBasePath: $__basePath " +
                            "\nQueryParameters: $__queryParameters " +
                            "\nPathParameters: $__pathParameters " +
                            "\nOverrideAccessToken: null \n"
                )
                append("Parsed API model: ${networkClient}")
            }
        )
        // receive() sends the request and converts the response to the declared return type in one
        // step.
        return HttpStatement(__httpRequestBuilder, __httpClient).receive()
    }

    /**
     * POSTs requestBody to the whitelist path. Unlike get, it logs before the headers and URL are
     * set; the log only reads the base path and defaultHeaders, so the order does not change what
     * is logged.
     */
    suspend fun approve(requestBody: HostAddressActionApiRequest): HostAddressActionApiResponse {
        val __basePath = RequestOptions.ApiPath("securityPolicy/websites/whitelist/")
        // Created empty here and applied at the end, after the default headers and the body, so
        // any header it held would be added on top of the defaults.
        val __headers = RequestHeaders()
        val __queryParameters = QueryParameters()
        val __pathParameters = PathParameters()
        val __httpClient = networkClient.httpClient()
        val __body = EmptyContent
        val __httpRequestBuilder = HttpRequestBuilder()
        __httpRequestBuilder.url("http", "localhost", 0, "/")
        __httpRequestBuilder.method = HttpMethod.Post
        // EmptyContent only holds the slot; setRequestBody below installs the real body, and it
        // must run before receive() or an empty POST is sent.
        __httpRequestBuilder.body = __body
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                log = "Http method: POST, Path: ${__basePath.path()}",
                hasAuthorization = (networkClient.defaultHeaders.firstOrNull {
                    it.key.name == "Authorization"
                }?.value)?.isNotEmpty() ?: false
            )
        )
        networkClient.logger.logMessage(
            buildString {
                appendLine("API Request executed: ")
                appendLine(
                    "POST Request: \nBasePath: $__basePath " +
                            "\nQueryParameters: $__queryParameters " +
                            "\nPathParameters: $__pathParameters " +
                            "\nencodeDefaults: ${false} \nrequestBody: $requestBody \n"
                )
                append("Parsed API model: ${networkClient}")
            }
        )
        var __requestHeaders: MutableList<ApiHeader> = ArrayList()
        __requestHeaders = networkClient.defaultHeaders.toMutableList()
        // no default header is excluded
        __requestHeaders.removeAll { false }
        for (requestHeader in __requestHeaders) {
            __httpRequestBuilder.header(requestHeader.key.name, requestHeader.value)
        }
        __httpRequestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = networkClient.cloudHost
            encodedPath = networkClient.pathFormatter().withPathParameters(__pathParameters).format(__basePath.path())
            __queryParameters.appendTo(parameters)
        }
        // The third argument is the same false that the log message reports as encodeDefaults.
        networkClient.setRequestBody(__httpRequestBuilder, requestBody, false)
        // The outer headers block is only a scope: each pair is added through the builder's
        // header(), which appends like the default-header loop does.
        __httpRequestBuilder.headers {
            __headers.forEachHeader { headerName, value ->
                __httpRequestBuilder.header(headerName, value)
            }
        }
        return HttpStatement(__httpRequestBuilder, __httpClient).receive()
    }

    /**
     * Same sequence as approve, but the body is posted to the blacklist path; keep the two in step
     * when changing either.
     */
    suspend fun block(requestBody: HostAddressActionApiRequest): HostAddressActionApiResponse {
        val __basePath = RequestOptions.ApiPath("securityPolicy/websites/blacklist/")
        val __headers = RequestHeaders()
        val __queryParameters = QueryParameters()
        val __pathParameters = PathParameters()
        val __httpClient = networkClient.httpClient()
        val __body = EmptyContent
        val __httpRequestBuilder = HttpRequestBuilder()
        __httpRequestBuilder.url("http", "localhost", 0, "/")
        __httpRequestBuilder.method = HttpMethod.Post
        __httpRequestBuilder.body = __body
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                log = "Http method: POST, Path: ${__basePath.path()}",
                hasAuthorization = (networkClient.defaultHeaders.firstOrNull {
                    it.key.name == "Authorization"
                }?.value)?.isNotEmpty() ?: false
            )
        )
        networkClient.logger.logMessage(
            buildString {
                appendLine("API Request executed: ")
                appendLine(
                    "POST Request: \nBasePath: $__basePath " +
                            "\nQueryParameters: $__queryParameters " +
                            "\nPathParameters: $__pathParameters " +
                            "\nencodeDefaults: ${false} \nrequestBody: $requestBody \n"
                )
                append("Parsed API model: ${networkClient}")
            }
        )
        var __requestHeaders: MutableList<ApiHeader> = ArrayList()
        __requestHeaders = networkClient.defaultHeaders.toMutableList()
        // no default header is excluded
        __requestHeaders.removeAll { false }
        for (requestHeader in __requestHeaders) {
            __httpRequestBuilder.header(requestHeader.key.name, requestHeader.value)
        }
        __httpRequestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = networkClient.cloudHost
            encodedPath = networkClient.pathFormatter().withPathParameters(__pathParameters).format(__basePath.path())
            __queryParameters.appendTo(parameters)
        }
        networkClient.setRequestBody(__httpRequestBuilder, requestBody, false)
        __httpRequestBuilder.headers {
            __headers.forEachHeader { headerName, value ->
                __httpRequestBuilder.header(headerName, value)
            }
        }
        return HttpStatement(__httpRequestBuilder, __httpClient).receive()
    }

    /**
     * Sends a DELETE to the whitelist path for one dns value and returns the raw HttpResponse, so
     * the caller reads the status itself; no body is converted.
     */
    suspend fun unapprove(dns: String): HttpResponse {
        val __basePath = RequestOptions.ApiPath("securityPolicy/websites/whitelist/{dns}")
        val __queryParameters = QueryParameters()
        // The pair's key "dns" matches the {dns} placeholder in the template, which the formatter
        // fills when building encodedPath.
        val __pathParameters = PathParameters(
            listOf(Pair("dns", dns))
        )
        val __httpClient = networkClient.httpClient()
        val __body = EmptyContent
        val __httpRequestBuilder = HttpRequestBuilder()
        // The placeholder URL is overwritten by the url block below, as in get.
        __httpRequestBuilder.url("http", "localhost", 0, "/")
        __httpRequestBuilder.method = HttpMethod.Delete
        __httpRequestBuilder.body = __body
        var __requestHeaders: MutableList<ApiHeader> = ArrayList()
        __requestHeaders = networkClient.defaultHeaders.toMutableList()
        // no default header is excluded
        __requestHeaders.removeAll { false }
        for (requestHeader in __requestHeaders) {
            __httpRequestBuilder.header(requestHeader.key.name, requestHeader.value)
        }
        __httpRequestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = networkClient.cloudHost
            encodedPath = networkClient.pathFormatter().withPathParameters(__pathParameters).format(__basePath.path())
            __queryParameters.appendTo(parameters)
        }
        // Logs after the URL is built, but the log text uses the unformatted template, so it shows
        // {dns} rather than the value passed in.
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                log = "Http method: DELETE, Path: ${__basePath.path()}",
                hasAuthorization = (networkClient.defaultHeaders.firstOrNull {
                    it.key.name == "Authorization"
                }?.value)?.isNotEmpty() ?: false
            )
        )
        networkClient.logger.logMessage(
            buildString {
                appendLine("API Request executed: ")
                appendLine(
                    "DELETE Request: \nBasePath: $__basePath " +
                            "\nQueryParameters: $__queryParameters " +
                            "\nPathParameters: $__pathParameters \n"
                )
                append("Parsed API model: ${networkClient}")
            }
        )
        // The return type is HttpResponse, so receive() hands back the response as it is rather
        // than a parsed model.
        return HttpStatement(__httpRequestBuilder, __httpClient).receive()
    }

    /**
     * Mirrors unapprove exactly, except that the DELETE goes to the blacklist path.
     */
    suspend fun unblock(dns: String): HttpResponse {
        val __basePath = RequestOptions.ApiPath("securityPolicy/websites/blacklist/{dns}")
        val __queryParameters = QueryParameters()
        // As in unapprove, the "dns" key must keep matching the {dns} placeholder in the template.
        val __pathParameters = PathParameters(
            listOf(Pair("dns", dns))
        )
        val __httpClient = networkClient.httpClient()
        val __body = EmptyContent
        val __httpRequestBuilder = HttpRequestBuilder()
        __httpRequestBuilder.url("http", "localhost", 0, "/")
        __httpRequestBuilder.method = HttpMethod.Delete
        __httpRequestBuilder.body = __body
        var __requestHeaders: MutableList<ApiHeader> = ArrayList()
        __requestHeaders = networkClient.defaultHeaders.toMutableList()
        // no default header is excluded
        __requestHeaders.removeAll { false }
        for (requestHeader in __requestHeaders) {
            __httpRequestBuilder.header(requestHeader.key.name, requestHeader.value)
        }
        __httpRequestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = networkClient.cloudHost
            encodedPath = networkClient.pathFormatter().withPathParameters(__pathParameters).format(__basePath.path())
            __queryParameters.appendTo(parameters)
        }
        // As in unapprove, the log shows the {dns} template rather than the value passed in.
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                log = "Http method: DELETE, Path: ${__basePath.path()}",
                hasAuthorization = (networkClient.defaultHeaders.firstOrNull {
                    it.key.name == "Authorization"
                }?.value)?.isNotEmpty() ?: false
            )
        )
        networkClient.logger.logMessage(
            buildString {
                appendLine("API Request executed: ")
                appendLine(
                    "DELETE Request: \nBasePath: $__basePath " +
                            "\nQueryParameters: $__queryParameters " +
                            "\nPathParameters: $__pathParameters \n"
                )
                append("Parsed API model: ${networkClient}")
            }
        )
        // Returns the response unconverted, matching unapprove.
        return HttpStatement(__httpRequestBuilder, __httpClient).receive()
    }
}
