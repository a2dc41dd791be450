/*
 * Sends the customer endpoints of a remote API through Ktor: create a customer, check whether an
 * email is registered, fetch a customer by id and resend an email verification. Three methods fill
 * an HttpRequestBuilder by hand: a placeholder URL and method, the default headers minus
 * Authorization, then the real URL built from networkClient.cloudHost and a resolved path.
 * getCustomer instead builds an ApiRequest and copies its method, URL, headers and body onto the
 * builder. Each method asks networkClient for a client and logs an ApiRequestLog event before
 * sending. No state is kept between calls beyond networkClient.
 */
package com.galdenix.common.data.customer.remote

import customer.CreateCustomerRequest
import customer.CustomerApiModel
import customer.ResendEmailVerificationRequest

import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.model.ApiRequest

import headerutils.HeaderAppender

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod

import kotlinx.serialization.encodeToString

import p91.t_2

import requestbody.EmptyBody

import requestheaders.RequestHeaders

import requestoptions.RequestOptions

import api.ApiEvent
import app.network.request.PathParams as PathParameters
import app.network.request.QueryParams as QueryParameters
import api.ApiEndpoint as RequestMethod

/**
 * Each call builds and sends its own request through the clients owned by networkClient. Paths are
 * relative to networkClient.cloudHost, and the request is logged before it is sent.
 */
class CustomerService (private val networkClient: NetworkClient) {

    /**
     * POSTs requestBody to the empty base path under cloudHost and decodes the response body into
     * CustomerApiModel through receive.
     */
    suspend fun createCustomer(
        requestBody: CreateCustomerRequest,
    ): CustomerApiModel {

        // An empty path string, so the final path is whatever the default path parameters resolve
        // "" to.
        val basePath = RequestOptions.Path("")
        // Per-call header set from the default constructor; its entries are appended only after
        // the body has been set.
        val headers: RequestHeaders = RequestHeaders()
        val queryParameters: QueryParameters = QueryParameters()
        val pathParameters = PathParameters()

        val client = networkClient.createHttpClient()

        val builder = HttpRequestBuilder().apply {
            // Placeholder URL that the later builder.url block overwrites; EmptyContent stays as
            // the body only until setBody replaces it.
            url("http", "localhost", 0, "/")
            method = HttpMethod.Post
            body = EmptyContent
        }

        // True only when a default header keyed Authorization exists and its value is non-empty;
        // for example, a missing header and an Authorization header with value "" both give false.
        val hasAuthBearerScope = networkClient.defaultHeaders.find {
            it.type.key == "Authorization"
        }?.value?.let { bearer -> bearer.isNotEmpty() } ?: false

        // The event records the method and the unresolved base path, not the full URL.
        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                "Http method: POST, Path: ${basePath.path()}",
                hasAuthBearerScope
            )
        )

        networkClient.logger.log("API Request executed: \n" +
            "POST Request: \n" +
            "BasePath: $basePath \n" +
            "QueryParameters: $queryParameters \n" +
            "PathParameters: $pathParameters \n" +
            "encodeDefaults: true \n" +
            "requestBody: $requestBody \n" +
            "\nParsed API model: $networkClient"
        )

        // Every configured header except Authorization is copied onto the request
        networkClient.defaultHeaders.toMutableList().also { apiHeaders ->
            apiHeaders.removeAll { it.type.key == "Authorization" }
        }.forEach { apiHeader ->
            HeaderAppender.append(
                builder,
                apiHeader.type.key,
                apiHeader.value
            )
        }

        // Runs after the default headers are added; the host becomes cloudHost, and the path comes
        // from the default path parameters merged with this call's pathParameters.
        builder.url {
            protocol = t_2.e
            host = networkClient.cloudHost
            encodedPath = networkClient.defaultPathParameters.withParameters(pathParameters).resolve(basePath.path())
            queryParameters.appendTo(parameters)
        }

        // The true flag matches the "encodeDefaults: true" line written to the log above.
        networkClient.setBody(builder, requestBody, true)

        builder.headers {
            headers.forEachHeader {
                    key, value ->
                HeaderAppender.append(builder, key, value)
            }
        }

        // receive deserializes the response body into the declared return type, unlike execute in
        // exists.
        val httpStatement = HttpStatement(builder, client)
        return httpStatement.receive()
    }

    /**
     * GETs "exists" with the email as a query parameter and returns the raw HttpResponse, so the
     * caller reads the status or body itself.
     */
    suspend fun exists(
        email: String,
    ): HttpResponse {

        val basePath = RequestOptions.Path("exists")
        // The email is the only query pair, appended to the URL parameters inside builder.url.
        val queryParameters: QueryParameters = QueryParameters("email" to email)
        val pathParameters = PathParameters()

        val client = networkClient.createHttpClient()

        val builder = HttpRequestBuilder().apply {
            url("http", "localhost", 0, "/")
            method = HttpMethod.Get
            body = EmptyContent
        }

        // Every configured header except Authorization is copied onto the request
        networkClient.defaultHeaders.toMutableList().also { apiHeaders ->
            apiHeaders.removeAll { it.type.key == "Authorization" }
        }.forEach { apiHeader ->
            HeaderAppender.append(
                builder,
                apiHeader.type.key,
                apiHeader.value
            )
        }

        builder.url {
            protocol = t_2.e
            host = networkClient.cloudHost
            encodedPath = networkClient.defaultPathParameters.withParameters(pathParameters).resolve(basePath.path())
            queryParameters.appendTo(parameters)
        }

        val hasAuthBearerScope = networkClient.defaultHeaders.find {
            it.type.key == "Authorization"
        }?.value?.let { bearer -> bearer.isNotEmpty() } ?: false

        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                "Http method: GET, Path: ${basePath.path()}",
                hasAuthBearerScope
            )
        )

        // The interpolated null prints the literal text "OverrideAccessToken: null".
        networkClient.logger.log(
            "API Request executed: \n" +
            "GET Request: \n" +
            "BasePath: $basePath \n" +
            "QueryParameters: $queryParameters \n" +
            "PathParameters: $pathParameters \n" +
            "OverrideAccessToken: ${null} \n" +
            "\nParsed API model: ${networkClient}"
        )

        val httpStatement = HttpStatement(builder, client)
        // execute hands back the response without decoding it into a model.
        return httpStatement.execute()
    }

    /**
     * Builds the request through ApiRequest.Builder: the "{userId}" template is filled from the
     * userId path parameter, and host, headers and path defaults come from networkClient.
     */
    suspend fun getCustomer(
        userId: String,
    ): CustomerApiModel {
        val requestBuilder = ApiRequest.Builder(RequestMethod.Get)
        requestBuilder.path(RequestOptions.Path("{userId}"))
        requestBuilder.pathParameter("userId" to userId)
        val apiRequest = requestBuilder.build(
            host = networkClient.cloudHost,
            headers = networkClient.defaultHeaders,
            pathParamsProvider = networkClient.defaultPathParameters
        )

        // The ApiRequest decides the client; when useDefaultClient is false, the client is created
        // without refresh-token handling.
        val client = if (apiRequest.useDefaultClient) {
            networkClient.createHttpClient()
        } else {
            networkClient.createHttpClientWithoutRefreshToken()
        }
        var builder = HttpRequestBuilder()

        val requestHttpMethod = apiRequest.method
        val path = apiRequest.path

        // Same rule as the other methods: false when the Authorization default header is absent or
        // empty.
        val hasAuthBearerScope = networkClient.defaultHeaders.find {
            it.type.key == "Authorization"
        }?.value?.let { bearer -> bearer.isNotEmpty() } ?: false

        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                "Http method: ${requestHttpMethod.value}, Path: ${path}",
                hasAuthBearerScope
            )
        )

        // Only the fixed prefix and the networkClient text are logged here, with no path or
        // parameters.
        networkClient.logger.log("API Request executed: \n" + "" + "\nParsed API model: $networkClient")

        // ApiRequest's method type is converted into a Ktor HttpMethod by networkClient.
        builder.method = networkClient.toHttpMethod(apiRequest.method)

        // URL parts come entirely from apiRequest, which already holds the resolved path and query
        // parameters.
        builder.url {
            protocol = t_2.e
            host = apiRequest.host
            encodedPath = apiRequest.path
            apiRequest.queryParameters.appendTo(parameters)
        }

        // Headers are whatever apiRequest carries from defaultHeaders, passed as one collection
        // rather than through the Authorization-filtering loop used in the other methods.
        networkClient.appendHeaders(apiRequest.headers, builder.headers)

        // A body is set only when it is not EmptyBody.NONE; it is encoded with networkClient.json
        // unless isRawBody is set, in which case the object is used as is.
        if (apiRequest.body != EmptyBody.NONE) {
            builder.body = if (!apiRequest.isRawBody) networkClient.json.encodeToString(apiRequest.body) else apiRequest.body
        }

        val httpStatement = HttpStatement(builder, client)
        return httpStatement.receive()
    }

    /**
     * POSTs requestBody to "resendEmailVerification" in the same sequence as createCustomer: log,
     * filtered default headers, URL, body, then per-call headers.
     */
    suspend fun resendEmailVerification(
        requestBody: ResendEmailVerificationRequest,
    ) {

        // Resolved against the default path parameters exactly like the empty path in
        // createCustomer.
        val basePath = RequestOptions.Path("resendEmailVerification")
        val headers: RequestHeaders = RequestHeaders()
        val queryParameters: QueryParameters = QueryParameters()
        val pathParameters = PathParameters()

        val client = networkClient.createHttpClient()

        val builder = HttpRequestBuilder().apply {
            url("http", "localhost", 0, "/")
            method = HttpMethod.Post
            body = EmptyContent
        }

        // False when there is no Authorization default header or its value is empty.
        val hasAuthBearerScope = networkClient.defaultHeaders.find {
            it.type.key == "Authorization"
        }?.value?.let { bearer -> bearer.isNotEmpty() } ?: false

        networkClient.logger.logEvent(
            ApiEvent.ApiRequestLog(
                "Http method: POST, Path: ${basePath.path()}",
                hasAuthBearerScope
            )
        )

        networkClient.logger.log("API Request executed: \n" +
            "POST Request: \n" +
            "BasePath: $basePath \n" +
            "QueryParameters: $queryParameters \n" +
            "PathParameters: $pathParameters \n" +
            "encodeDefaults: true \n" +
            "requestBody: $requestBody \n" +
            "\nParsed API model: $networkClient"
        )

        // Every configured header except Authorization is copied onto the request
        networkClient.defaultHeaders.toMutableList().also { apiHeaders ->
            apiHeaders.removeAll { it.type.key == "Authorization" }
        }.forEach { apiHeader ->
            HeaderAppender.append(
                builder,
                apiHeader.type.key,
                apiHeader.value
            )
        }

        builder.url {
            protocol = t_2.e
            host = networkClient.cloudHost
            encodedPath = networkClient.defaultPathParameters.withParameters(pathParameters).resolve(basePath.path())
            queryParameters.appendTo(parameters)
        }

        // Serialized with the same true flag that the log reports as encodeDefaults.
        networkClient.setBody(builder, requestBody, true)

        builder.headers {
            headers.forEachHeader {
                    key, value ->
                HeaderAppender.append(builder, key, value)
            }
        }

        val httpStatement = HttpStatement(builder, client)
        // The Unit type argument waits for the response and discards its body; the method returns
        // nothing.
        httpStatement.receive<Unit>()
    }

}
