package com.galdenix.torrenix.data.datasource.remote.service

import api.RequestMethod
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import com.galdenix.wifi.data.person.model.Person
import app.network.HttpEndpoints
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.network.request.PathParams
import app.network.request.QueryParams
import util.toStringListMap

/**
 * This caps the loop iterations whose body was null, whether or not they were redirects. At 5 such
 * iterations the loop stops trying.
 */
private const val MAX_REDIRECTS = 5

class TorreNixService(val networkClient: NetworkClient) {

    /**
     * Fetches the location security policy. Redirects are followed inside the loop, and an
     * IllegalArgumentException is thrown when no policy body arrives.
     */
    suspend fun locationSecurityPolicy(): SecurityPolicy {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest2.Builder(RequestMethod.Get)
        builder.url("https://${networkClient.baseUrl()}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        // Null path parameter values are sent as empty strings, because the builder takes non-null
        // pairs.
        builder.pathParams(*pathParams.toPairs().map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.defaultHeaders().forEach { builder.header(it) }
        val request = builder.build(networkClient.host(), networkClient.environment(), networkClient.defaultHeaders())

        var current = request
        var result: SecurityPolicy? = null
        var redirects = 0
        // Follows redirects until a body is received or the redirect limit is reached.
        while (true) {
            // The client comes from the first request, not from current, so every redirected
            // request uses that same client.
            val client = if (request.usesPrimaryClient) networkClient.primaryClient() else networkClient.secondaryClient()
            val response = networkClient.execute(client, current)
            val headers = response.headers.toStringListMap()
            // A response that cannot be turned into a SecurityPolicy counts as having no body. It
            // does not fail here.
            val body = try {
                response.body<SecurityPolicy?>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        current = networkClient.followRedirect(current, location)
                    } else {
                        // A redirect status without a Location header ends with whatever body came
                        // back, which may be null.
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        current = networkClient.followOtherRedirect(current, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // Every null body counts, including non-redirect statuses. So five null-body replies
            // in a row end the loop.
            if (body == null) {
                redirects++
            }
            // The loop only ends early when a result exists. A redirect that has a body leaves the
            // counter unchanged.
            if (result == null && redirects < MAX_REDIRECTS) {
                continue
            }
            // Throws IllegalArgumentException when the limit is hit without a result. The message
            // gives the count, for example "after 5 redirects".
            val data = requireNotNull(result) { "No valid response after $redirects redirects" }
            // Only the headers of the last response are kept, and the wrapper returns just the
            // data.
            return ResultWrapper(data, headers).data
        }
    }

    /**
     * Same flow as locationSecurityPolicy, with personId filled into the path template.
     */
    suspend fun person(personId: String): Person {
        val endpoint = HttpEndpoints.FallbackPath("persons/{personId}")
        val pathParams = PathParams("personId" to personId)
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(RequestMethod.Get)
        builder.url("https://${networkClient.baseUrl()}/${endpoint.path}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.toPairs().map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.defaultHeaders().forEach { builder.header(it) }
        val request = builder.build(networkClient.host(), networkClient.environment(), networkClient.defaultHeaders())

        var current = request
        var result: Person? = null
        var redirects = 0
        // Follows redirects until a body is received or the redirect limit is reached.
        while (true) {
            val client = if (request.usesPrimaryClient) networkClient.primaryClient() else networkClient.secondaryClient()
            val response = networkClient.execute(client, current)
            val headers = response.headers.toStringListMap()
            // A response that cannot be turned into a Person counts as having no body and adds to
            // the redirect count below.
            val body = try {
                response.body<Person?>()
            } catch (e: NoTransformationFoundException) {
                null
            }
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        current = networkClient.followRedirect(current, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        current = networkClient.followOtherRedirect(current, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // Any null body counts against MAX_REDIRECTS, not only redirect responses.
            if (body == null) {
                redirects++
            }
            if (result == null && redirects < MAX_REDIRECTS) {
                continue
            }
            val data = requireNotNull(result) { "No valid response after $redirects redirects" }
            return ResultWrapper(data, headers).data
        }
    }
}
