/*
 * Wraps six location endpoints in suspend calls to a remote HTTP API through one shared
 * NetworkClient. Each method builds a NetworkRequest2 with its verb, path, parameters, headers and
 * body, then runs the same loop. The loop executes the request, reads the body as the method's
 * return type, and follows 302 and 307 redirects by swapping in a new request. It stops once a
 * non-null body is read or after five passes without one. The final body goes through
 * ResultWrapper, and only its value is returned. The opt-in is needed because KType.javaType, used
 * to describe the body type, is marked experimental.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.galdenix.wifi.data.location.datasource.remote

import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.client.call.body
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import com.galdenix.wifi.data.location.model.remote.AllLocationApiModel
import com.galdenix.wifi.data.location.model.remote.CreateLocationRequestApiModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import io.ktor.client.call.NoTransformationFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import locationmodel.LocationAccessToken
import locationmodel.LocationRename
import api.ApiEndpoint
import api.ResultWrapper
import app.network.request.CallHeader
import app.network.request.Headers
import app.network.request.HeaderName
import app.network.request.PathParams
import app.network.request.QueryParams
import app.network4.NoBody
import app.network.HttpEndpoints
import io.ktor.util.toMap

/**
 * Every method reads this client's host, apiConfig, defaultHeaders and its two HTTP clients; the
 * class keeps no other state between calls.
 */
class LocationService(
    val networkClient: NetworkClient
) {
    /**
     * Sends a GET for the literal allLocations path and returns the decoded list, or throws once
     * the redirect loop runs out.
     */
    suspend fun allLocations(): List<AllLocationApiModel> {
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        // Unlike the other methods, this one sets no full https URL itself and adds no headers to
        // the builder, so host and default headers arrive only through build below.
        builder.path(HttpEndpoints.LiteralPath("allLocations"))
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        // Loop state: the pass counter, the decoded result, and the request to send next, which
        // starts as the built request and is replaced on each followed redirect.
        var redirects = 0
        var result: List<AllLocationApiModel>? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            // The client is chosen from the first request's flag, so every followed redirect
            // uses that same kind of client even when currentRequest has been replaced.
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            // If execute throws, the chosen client is closed before the exception is rethrown, so
            // a failed send never reaches the body or status checks.
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            // A fresh copy of each response's headers; only the headers of the last response reach
            // ResultWrapper.
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                // typeOf keeps the generic argument, so typeInfoImpl gets the Java type, the class
                // and the full KType and the converter can decode List<AllLocationApiModel> rather
                // than an erased List. The cast is unchecked.
                val type = typeOf<List<AllLocationApiModel>?>()
                call.body(typeInfoImpl(type.javaType, List::class, type)) as List<AllLocationApiModel>?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                // Runs whether or not decoding succeeded, so the client is closed after every
                // response before the status is checked.
                httpClient.close()
            }
            val status = response.status
            // A 302 with a Location header is followed through followRedirect and leaves result
            // null. A 302 without one is treated as final and uses whatever body was decoded.
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // Followed redirects and responses whose body could not be read both count toward the
            // limit of 5.
            if (result == null) {
                redirects++
            }
            // Example: two 302s with a Location, then a 200 with a body, give redirects 1 and 2,
            // and the third pass returns. Five null passes in a row leave redirects at 5, so
            // control reaches requireNotNull, which throws IllegalArgumentException with "No valid
            // response after 5 redirects".
            if (result == null && redirects < 5) {
                continue
            }
            // The headers go into the wrapper, but only its value leaves the method.
            return ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers).value
        }
    }

    /**
     * Sends a POST to the literal locations path with the given model as the body and returns the
     * created location, decoded as LocationApiModel.
     */
    suspend fun createLocation(requestBody: CreateLocationRequestApiModel): LocationApiModel {
        val path = HttpEndpoints.LiteralPath("locations")
        val headerParams = Headers()
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Post)
        // The URL is assembled here with an https scheme, the client's host and the path's
        // fullPath.
        builder.url("https://${networkClient.host}/${path.fullPath}")
        builder.queryParameters(*queryParams.pairs)
        // Path parameter values that are null become empty strings before they reach the builder;
        // here the list is empty.
        builder.pathParameters(*pathParams.pairs.map { it.first to (it.second ?: "") }.toTypedArray())
        // Default headers are added first, then the per-call headers, which are empty here.
        for (header in networkClient.defaultHeaders) {
            builder.header(header)
        }
        headerParams.forEachHeader { name: String, value: String ->
            builder.addHeader(CallHeader(HeaderName(name), value))
        }
        // The request model is attached as the body before build, so every resend and redirect
        // starts from a request that already carries it.
        builder.requestBody(requestBody)
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        var redirects = 0
        var result: LocationApiModel? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                val type = typeOf<LocationApiModel?>()
                call.body(typeInfoImpl(type.javaType, LocationApiModel::class, type)) as LocationApiModel?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // Same counting rule as allLocations: a null LocationApiModel after a non-redirect
            // response costs one of the five passes, just as a followed redirect does.
            if (result == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // Throws IllegalArgumentException if five passes produced no LocationApiModel;
            // otherwise returns the last decoded one.
            return ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers).value
        }
    }

    /**
     * Sends a GET built on a fallback path made from an empty string, with include=summary as a
     * query parameter, and returns the decoded location.
     */
    suspend fun currentLocation(): LocationApiModel {
        val path = HttpEndpoints.FallbackPath("")
        // This is the only method here whose query parameters are not empty.
        val queryParams = QueryParams("include" to "summary")
        val pathParams = PathParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.host}/${path.fullPath}")
        builder.queryParameters(*queryParams.pairs)
        builder.pathParameters(*pathParams.pairs.map { it.first to (it.second ?: "") }.toTypedArray())
        for (header in networkClient.defaultHeaders) {
            builder.header(header)
        }
        // Unlike createLocation, no per-call header pass and no body are added, so only the
        // default headers go on the request.
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        var redirects = 0
        var result: LocationApiModel? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                val type = typeOf<LocationApiModel?>()
                call.body(typeInfoImpl(type.javaType, LocationApiModel::class, type)) as LocationApiModel?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                redirects++
            }
            // With at most five passes, five redirect responses in a row end in requireNotNull's
            // exception even if a sixth hop would have succeeded.
            if (result == null && redirects < 5) {
                continue
            }
            return ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers).value
        }
    }

    /**
     * Sends a DELETE for one location. The braced name in the path matches the key of the single
     * path parameter built from targetLocationId.
     */
    suspend fun deleteLocation(targetLocationId: String) {
        val path = HttpEndpoints.LiteralPath("locations/{targetLocationId}")
        val pathParams = PathParams("targetLocationId" to targetLocationId)
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Delete)
        builder.url("https://${networkClient.host}/${path.fullPath}")
        builder.queryParameters(*queryParams.pairs)
        // An id passed in here is a non-null String, so the empty-string fallback never applies
        // for this call.
        builder.pathParameters(*pathParams.pairs.map { it.first to (it.second ?: "") }.toTypedArray())
        for (header in networkClient.defaultHeaders) {
            builder.header(header)
        }
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        var redirects = 0
        // With Unit as the target type, a null here still marks a followed redirect or a response
        // whose body could not be read, which drives the retry counter.
        var result: Unit? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                val type = typeOf<Unit?>()
                // The response is decoded as Unit?, so success means the converter produced a
                // non-null Unit, not that any payload came back.
                call.body(typeInfoImpl(type.javaType, Unit::class, type)) as Unit?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // The wrapper is still built so that requireNotNull throws when no pass succeeded; its
            // value is dropped and the method returns Unit.
            ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers)
            return
        }
    }

    /**
     * Sends a POST for access tokens under the braced locationAccessId path segment and returns
     * the decoded LocationAccessToken.
     */
    suspend fun managedLocationAccessToken(locationAccessId: String): LocationAccessToken {
        val path = HttpEndpoints.LiteralPath("entitledAccess/{locationAccessId}/accessTokens")
        val pathParams = PathParams("locationAccessId" to locationAccessId)
        val headerParams = Headers()
        val queryParams = QueryParams()
        // NoBody is set explicitly as the request body, so this POST carries no payload model.
        val requestBody = NoBody
        val builder = NetworkRequest2.Builder(ApiEndpoint.Post)
        builder.url("https://${networkClient.host}/${path.fullPath}")
        builder.queryParameters(*queryParams.pairs)
        builder.pathParameters(*pathParams.pairs.map { it.first to (it.second ?: "") }.toTypedArray())
        for (header in networkClient.defaultHeaders) {
            builder.header(header)
        }
        // Per-call headers are empty here, so the request carries only the default headers.
        headerParams.forEachHeader { name: String, value: String ->
            builder.addHeader(CallHeader(HeaderName(name), value))
        }
        builder.requestBody(requestBody)
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        var redirects = 0
        var result: LocationAccessToken? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                val type = typeOf<LocationAccessToken?>()
                // A token that fails to decode for lack of a converter becomes null and uses up
                // one of the five passes.
                call.body(typeInfoImpl(type.javaType, LocationAccessToken::class, type)) as LocationAccessToken?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // Throws IllegalArgumentException after five null passes; otherwise only the token
            // value leaves the wrapper.
            return ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers).value
        }
    }

    /**
     * Sends a PUT to the same braced locations path as deleteLocation, using the id and options
     * carried by locationRename.
     */
    suspend fun renameLocation(locationRename: LocationRename) {
        val path = HttpEndpoints.LiteralPath("locations/{targetLocationId}")
        // The path parameter key must match the braced name in the path, so the id from
        // locationRename fills the targetLocationId segment.
        val pathParams = PathParams("targetLocationId" to locationRename.locationId)
        val options = locationRename.options
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Put)
        // Default headers go onto the builder before the URL here, while the other methods add
        // them after the URL and parameters.
        for (header in networkClient.defaultHeaders) {
            builder.header(header)
        }
        builder.url("https://${networkClient.host}/${path.fullPath}")
        builder.queryParameters(*queryParams.pairs)
        builder.pathParameters(*pathParams.pairs.map { it.first to (it.second ?: "") }.toTypedArray())
        // The options object is attached through body rather than requestBody, which the create
        // and token methods use.
        builder.body(options)
        val request = builder.build(networkClient.host, networkClient.apiConfig, networkClient.defaultHeaders)
        var redirects = 0
        // Unit? as in deleteLocation: null marks a followed redirect or an undecodable response
        // and drives the retry counter.
        var result: Unit? = null
        var currentRequest = request
        // Follows redirects until a body is read; gives up after 5 responses without a result
        while (true) {
            val httpClient = if (request.authenticated) networkClient.authenticatedHttpClient else networkClient.httpClient
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val body = try {
                val call = response.call
                val type = typeOf<Unit?>()
                call.body(typeInfoImpl(type.javaType, Unit::class, type)) as Unit?
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = networkClient.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            if (result == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // Builds the wrapper only so that a result still null after five passes throws; on
            // success the method returns Unit.
            ResultWrapper(requireNotNull(result) { "No valid response after $redirects redirects" }, headers)
            return
        }
    }
}
