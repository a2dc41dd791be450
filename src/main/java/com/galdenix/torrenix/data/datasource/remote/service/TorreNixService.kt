/*
 * Issues the app's security-policy HTTP calls: it reads blocked-event lists, hourly blocked
 * counts, a person record and policy records, and it writes policy settings for a location, a
 * device, a person or the group of unassigned devices. Each method either passes a path and
 * parameters to networkClient.request, or builds its own request from an endpoint path, path and
 * query parameters and the client's default headers and then runs a loop. The loop sends the
 * request, decodes the body and follows a Location header on chosen redirect statuses. In those
 * loops a client is picked for every attempt from the first request's settings and is closed once
 * the body has been read. Every followed redirect or body-less response counts toward a limit of
 * five, after which IllegalArgumentException is thrown. Which redirect statuses are followed, and
 * which networkClient resolver handles each, differs from method to method.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams
import io.ktor.util.toMap
import app.protection.HourlyEventsApiModel
import app.protection.ProtectionCategory
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.protection.PersonGroupedSecurityEventsApiModel as SecurityEventGroup
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.torrenix.model.SecurityPolicyApiModel as SecurityPolicy
import com.galdenix.wifi.data.person.model.PersonApiModel as Person
import com.galdenix.source.network.request
import com.galdenix.wifi.data.torrenix.model.SecurityPolicyApiModel
import app.protection.UpdateTorreNixSettingsRequestApiModel
import app.protection.UpdateLocationTorreNixSettingsRequestApiModel
import app.security.model2.RemoteAccessProtectionSecurityPolicyApiModel as RemoteAccessProtectionPolicyApiModel

/**
 * Holds only the networkClient it is given and keeps no other state, so each call's redirect
 * counter and current request live in locals of that call.
 */
class TorreNixService constructor(val networkClient: NetworkClient) {
    /**
     * Returns hourly blocked counts for the group of unassigned devices; throws after five
     * attempts without a result.
     */
    suspend fun deviceOwnerLocationHourlySecurityEvents(): HourlyEventsApiModel {
        // The relative path is placed after the cloud host to form an https URL. Both parameter
        // holders below are empty, so they add nothing to this request.
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/hourlyBlockedCounts")
        val queryParameters = QueryParams()
        val pathParameters = PathParams()
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        requestBuilder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        requestBuilder.queryParams(*queryParameters.params)
        // Path parameter values may be null, and each null is turned into an empty string before
        // it reaches the builder.
        requestBuilder.pathParams(*pathParameters.asList().map { it.first to it.second.orEmpty() }.toTypedArray())
        // Default headers are copied onto the builder here and are also passed to build below.
        val headers = networkClient.getDefaultHeaders()
        headers.forEach {
            requestBuilder.header(it)
        }

        // build receives the cloud host, the default path parameters and the default headers
        // alongside what was set on the builder.
        val request = requestBuilder.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkClient.getDefaultHeaders()
        )

        // redirectCount starts at zero for each call. currentRequest is replaced whenever a
        // redirect is followed, while request keeps the first one.
        var redirectCount = 0
        var currentRequest = request
        while (true) {
            // The client is chosen anew for every attempt, based on the original request.
            val responseClient =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            // If sending throws, the client is closed before the exception propagates, so the
            // failure path closes it as well.
            val response = try {
                networkClient.httpResponse(httpClient = responseClient, networkRequest = currentRequest)
            } catch (exception: Throwable) {
                responseClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            // The body is read before the client is closed in finally. A body the decoder cannot
            // produce for this type becomes null instead of failing the call, while other
            // exceptions still propagate after the close.
            val bodyResult = try {
                response.body<HourlyEventsApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                responseClient.close()
            }
            // A 307 with a Location header yields null even when its body decoded, and
            // resolveRedirect builds the next request. A 308 does the same through
            // withCloudEnvironment. Any other status, or a redirect without Location, keeps the
            // decoded body.
            val result = when (response.status) {
                HttpStatusCode.TemporaryRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirect)
                        null
                    } else bodyResult
                }

                HttpStatusCode.PermanentRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest,redirect)
                        null
                    } else bodyResult
                }

                else -> bodyResult
            }
            // The counter rises on every attempt that gave no result: every followed 307 or 308,
            // whether or not its body parses, and every attempt whose body did not deserialize.
            if (result == null) {
                redirectCount++
            }
            // Example: two 307 responses with Location, then a 200 with a decodable body, leave
            // redirectCount at 2 and return that body with the 200's headers.
            if (result != null) {
                return ResultWrapper(
                    value = result,
                    headers = responseHeaders
                ).data
            }

            // Example: five 307 responses in a row raise the count to 5 and throw "No valid
            // response after 5 redirects". A 200 whose body cannot be decoded also counts, and it
            // is sent again with the same currentRequest.
            if (redirectCount >= 5) { // to have max 5 redirects at one time
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
        }
    }

    /**
     * Lists blocked events for the group of unassigned devices. It uses the same build, send,
     * decode and redirect loop as the hourly call, but with a List body and four query parameters.
     */
    suspend fun deviceOwnerLocationSecurityEvents(
        count: String,
        category: ProtectionCategory,
        timeReference: String,
        timeReferenceAsPastHour: Boolean
    ): List<SecurityEventApiModel> {
        val path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy/events")

        // count, the category's name and timeReference are sent as given. timeReferenceAsPastHour
        // true sends direction=before and false sends direction=after, through timingLabel.
        val queryParameters = QueryParams(
            "limit" to count,
            "direction" to timingLabel(timeReferenceAsPastHour),
            "includes" to category.name,
            "startTime" to timeReference,
        )
        val pathParameters = PathParams()
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        requestBuilder.url("https://${networkClient.getCloudHost()}/${path.fullPath}")
        requestBuilder.queryParams(*queryParameters.params)
        requestBuilder.pathParams(*pathParameters.asList().map { it.first to it.second.orEmpty() }.toTypedArray())
        val headers = networkClient.getDefaultHeaders()
        headers.forEach {
            requestBuilder.header(it)
        }

        val request = requestBuilder.build(
            defaultHost = networkClient.getCloudHost(),
            defaultPathParams = networkClient.getDefaultPathParameters(),
            defaultHeaders = networkClient.getDefaultHeaders()
        )

        var redirectCount = 0
        var currentRequest = request
        while (true) {
            // The client is chosen anew for every attempt, based on the original request.
            val responseClient =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            val response = try {
                networkClient.httpResponse(httpClient = responseClient, networkRequest = currentRequest)
            } catch (exception: Throwable) {
                responseClient.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            // Decoding asks for a nullable List of events, so a decoder failure yields null and
            // that attempt counts toward the limit.
            val bodyResult = try {
                response.body<List<SecurityEventApiModel>?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                responseClient.close()
            }
            // As in the hourly call, only a 307 or 308 with a Location header is followed, through
            // resolveRedirect and withCloudEnvironment respectively.
            val result = when (response.status) {
                HttpStatusCode.TemporaryRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirect)
                        null
                    } else bodyResult
                }

                HttpStatusCode.PermanentRedirect -> {
                    val redirect = response.headers[HttpHeaders.Location]
                    if (redirect != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest,redirect)
                        null
                    } else bodyResult
                }

                else -> bodyResult
            }
            // Same rule as the hourly request: followed redirects and attempts whose body failed to
            // deserialize count toward the limit of five.
            if (result == null) {
                redirectCount++
            }
            if (result != null) {
                return ResultWrapper(
                    value = result,
                    headers = responseHeaders
                ).data
            }

            // Example: a 308 with Location, then a 307 with Location, then a 200 with a list
            // returns on the third attempt with redirectCount at 2.
            if (redirectCount >= 5) { // to have max 5 redirects at one time
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
        }
    }


    /**
     * Opt-in is needed for typeOf(...).javaType, which the decoding step below uses.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun personGroupedSecurityEvents(): List<SecurityEventGroup> {
        val client = networkClient
        val endpoint = HttpEndpoints.FallbackPath(GET_PERSON_GROUPED_SECURITY_EVENTS_URL)
        // Always asks for the last30Days period, and the caller has no way to change it.
        val queryParams = QueryParams(
            "timePeriod" to "last30Days"
        )
        val pathParams = PathParams()
        // This builder reads host, headers and default path parameters from client properties
        // rather than through the getter calls used by the methods above.
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${client.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        client.headers.forEach { builder.header(it) }
        val initialRequest = builder.build(client.host, client.defaultPathParameters, client.headers)

        var redirects = 0
        // result lives outside the loop but is set only in branches that do not follow a redirect,
        // so it stays null after a followed redirect.
        var result: List<SecurityEventGroup>? = null
        var currentRequest = initialRequest
        // Follows redirects until a body is read, giving up after five responses without a result.
        while (true) {
            // The client is selected from the initial request on every pass, so requests built by
            // following a redirect keep the first request's authentication choice.
            val httpClient = if (initialRequest.authenticated) client.authenticatedHttpClient else client.httpClient
            // On a send failure the chosen client is closed and the exception is rethrown.
            val response = try {
                client.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            // The type description is built by hand from typeOf, so the List's element type
            // reaches the decoder. A NoTransformationFoundException turns into null, and the
            // client is closed once decoding ends either way.
            val body = try {
                val type = typeOf<List<SecurityEventGroup>?>()
                response.call.body(typeInfoImpl(type.javaType, List::class, type)) as List<SecurityEventGroup>?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Here a 302 with Location goes through followRedirect and a 307 with Location goes
            // through followOtherRedirect. Other statuses, or either redirect without Location,
            // take the decoded body.
            val status = response.status
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // The counter rises on every followed redirect and whenever no body was read, so each
            // such response counts toward the limit of five.
            if (result == null) {
                redirects++
            }
            // Example: a 302 and a 307, each with Location, then a 200 with a body leave redirects
            // at 2 and return after the third request. Five body-less replies fall through to the
            // require below.
            if (result == null && redirects < 5) {
                continue
            }
            // Reached after five responses without a result; this throws IllegalArgumentException
            // rather than returning null.
            require(result != null) { "No valid response after $redirects redirects" }
            // The headers returned are those of the response that carried the body.
            return ResultWrapper(result, headers).body
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun personHourlySecurityEvents(personId: String): HourlyEventsApiModel {
        val client = networkClient
        val endpoint = HttpEndpoints.FallbackPath(GET_PERSON_HOURLY_SECURITY_EVENTS_URL)
        // personId is paired with the {personId} placeholder of
        // GET_PERSON_HOURLY_SECURITY_EVENTS_URL, and no query parameters are sent.
        val pathParams = PathParams(
            "personId" to personId
        )
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${client.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.pairs.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        client.headers.forEach { builder.header(it) }
        val initialRequest = builder.build(client.host, client.defaultPathParameters, client.headers)

        var redirects = 0
        var result: HourlyEventsApiModel? = null
        var currentRequest = initialRequest
        // Follows redirects until a body is read, giving up after five responses without a result.
        while (true) {
            // The authenticated client is chosen only when the first request is authenticated, and
            // that choice holds for every hop.
            val httpClient = if (initialRequest.authenticated) client.authenticatedHttpClient else client.httpClient
            val response = try {
                client.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            // Decoding uses a hand-built type description for a nullable HourlyEventsApiModel. A
            // missing transformation yields null, and the client is closed afterwards.
            val body = try {
                val type = typeOf<HourlyEventsApiModel?>()
                response.call.body(typeInfoImpl(type.javaType, HourlyEventsApiModel::class, type)) as HourlyEventsApiModel?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            val status = response.status
            // A 302 with Location goes through followRedirect and a 307 through
            // followOtherRedirect, mirroring the grouped call.
            if (status == HttpStatusCode.Found) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers.get("Location")
                if (location != null) {
                    currentRequest = client.followOtherRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }
            // Same rule as the grouped call: followed redirects and responses without a body count
            // toward the limit, and a response that is not followed as a redirect is sent again
            // unchanged.
            if (result == null) {
                redirects++
            }
            if (result == null && redirects < 5) {
                continue
            }
            // Throws IllegalArgumentException once five responses have arrived without a result.
            require(result != null) { "No valid response after $redirects redirects" }
            // Returns the decoded hourly counts paired with the headers of the final response.
            return ResultWrapper(result, headers).body
        }
    }

    /**
     * Maps the ordering flag to the direction query value: true gives before and false gives
     * after. It is used by the four event-list methods. For example, isAscending true in
     * getDeviceSecurityEvents sends direction=before.
     */
    fun timingLabel(before: Boolean): String = if (before) "before" else "after"


    /**
     * Reads the location's security policy with its own loop, which follows 302 and 307 redirects.
     */
    suspend fun locationSecurityPolicy(): SecurityPolicy {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { (name, value) -> name to (value ?: "") }.toTypedArray())
        // The defaultHeaders() call supplies headers both for copying onto the builder and as
        // build's default headers.
        networkClient.defaultHeaders().forEach { builder.header(it) }
        val request = builder.build(networkClient.host, networkClient.defaultPathParameters, networkClient.defaultHeaders())

        // current is replaced on each followed redirect. request stays the first request and
        // decides which kind of client is used.
        var current = request
        var result: SecurityPolicy? = null
        var redirects = 0
        // Follows redirects until a body is received or the redirect limit is reached.
        while (true) {
            // The client comes from the first request, not from current, so every redirected
            // request uses that same kind of client.
            val client = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            // On failure the client is closed before the exception is rethrown.
            val response = try {
                networkClient.execute(client, current)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val headers = response.headers.toMap()
            // The body is read before the client is closed in finally, and an undecodable body
            // becomes null.
            val body = try {
                response.body<SecurityPolicy?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }
            // A 302 with Location is followed through followRedirect and a 307 with Location
            // through followOtherRedirect. Otherwise the decoded body, which may be null, becomes
            // result.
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
            // Every followed redirect and every null body counts, including non-redirect statuses.
            // So five such replies in a row end the loop.
            if (result == null) {
                redirects++
            }
            // The loop only ends early when a result exists. A redirect that has a body still
            // raises the counter.
            if (result == null && redirects < MAX_REDIRECTS) {
                continue
            }
            // requireNotNull throws IllegalArgumentException carrying the count. For example, five
            // 302 responses give "No valid response after 5 redirects".
            val data = requireNotNull(result) { "No valid response after $redirects redirects" }
            return ResultWrapper(data, headers).data
        }
    }

    /**
     * Fetches one person by id with the same loop and redirect handling as locationSecurityPolicy.
     */
    suspend fun person(personId: String): Person {
        val endpoint = HttpEndpoints.FallbackPath("persons/{personId}")
        // The only path parameter is personId, which matches the {personId} segment of the
        // endpoint.
        val pathParams = PathParams("personId" to personId)
        val queryParams = QueryParams()
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { (name, value) -> name to (value ?: "") }.toTypedArray())
        networkClient.defaultHeaders().forEach { builder.header(it) }
        val request = builder.build(networkClient.host, networkClient.defaultPathParameters, networkClient.defaultHeaders())

        var current = request
        var result: Person? = null
        var redirects = 0
        // Follows redirects until a body is received or the redirect limit is reached.
        while (true) {
            // The client type follows refreshTokenEnabled of the first request, not of current.
            val client = if (request.refreshTokenEnabled) networkClient.createHttpClient() else networkClient.createHttpClientWithoutRefreshToken()
            val response = try {
                networkClient.execute(client, current)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val headers = response.headers.toMap()
            // A body that cannot be decoded as Person becomes null, and the client is closed in
            // finally either way.
            val body = try {
                response.body<Person?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }
            // A 302 and a 307 with Location are followed by different resolvers. A 200 with a
            // Person body sets result and ends the loop after this pass.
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
            // Every followed redirect and any null body count against MAX_REDIRECTS.
            if (result == null) {
                redirects++
            }
            // Example: a 307 with Location, then a 200 whose body decodes, leaves redirects at 1
            // and returns that person.
            if (result == null && redirects < MAX_REDIRECTS) {
                continue
            }
            val data = requireNotNull(result) { "No valid response after $redirects redirects" }
            return ResultWrapper(data, headers).data
        }
    }


    /**
     * Unlike the looped methods, this passes the path and empty parameter holders to
     * networkClient.request and returns the body of what that yields. No redirect counting happens
     * in this class for this call.
     */
    suspend fun getDeviceOwnerLocationSecurityPolicy(): SecurityPolicy {
        return networkClient.request<SecurityPolicy>(ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy"),
            pathParams = PathParams(),
            queryParams = QueryParams()
        ).body
    }

    /** A device's security policy, as TorreNixRemoteDataSource reads it. */
    suspend fun getDeviceSecurityPolicy(macAddress: String): app.protection.DeviceSecurityPolicyApiModel =
        networkClient.request<app.protection.DeviceSecurityPolicyApiModel>(ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy"),
            pathParams = PathParams("macAddress" to macAddress),
            queryParams = QueryParams()
        ).body

    /** A device's hourly blocked counts, as TorreNixRemoteDataSource reads them. */
    suspend fun getDeviceHourlySecurityEvents(macAddress: String): HourlyEventsApiModel =
        networkClient.request<HourlyEventsApiModel>(ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy/hourlyBlockedCounts"),
            pathParams = PathParams("macAddress" to macAddress),
            queryParams = QueryParams()
        ).body

    /** The location's hourly blocked counts, as TorreNixRemoteDataSource reads them. */
    suspend fun getLocationHourlySecurityEvents(): HourlyEventsApiModel =
        networkClient.request<HourlyEventsApiModel>(ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("securityPolicy/hourlyBlockedCounts"),
            pathParams = PathParams(),
            queryParams = QueryParams()
        ).body

    /**
     * Lists a device's blocked events through networkClient.request. macAddress is paired with the
     * {macAddress} placeholder, and isAscending true sends direction=before through timingLabel.
     */
    suspend fun getDeviceSecurityEvents(
        macAddress: String,
        limit: String,
        includes: ProtectionCategory,
        startTime: String,
        isAscending: Boolean,
    ): List<SecurityEventApiModel> {
        return networkClient.request<List<SecurityEventApiModel>>(ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy/events"),
            pathParams = PathParams("macAddress" to macAddress),
            queryParams = QueryParams(
                "limit" to limit,
                "direction" to timingLabel(isAscending),
                "includes" to includes.name,
                "startTime" to startTime,
            )
        ).body
    }



    /**
     * POSTs new settings for one device to its securityPolicy path, and returns the policy taken
     * from the value of what request yields.
     */
    suspend fun updateDeviceSettings(
        deviceMacAddress: String,
        body: UpdateTorreNixSettingsRequestApiModel,
    ): SecurityPolicyApiModel = networkClient.request<SecurityPolicyApiModel>(ApiEndpoint.Post,
        path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy"),
        pathParams = PathParams("macAddress" to deviceMacAddress),
        queryParams = QueryParams(),
        body = body
    ).value

    /**
     * POSTs location-wide settings to securityPolicy, the same path that locationSecurityPolicy
     * reads with GET, and returns the resulting policy.
     */
    suspend fun updateLocationSettings(
        body: UpdateLocationTorreNixSettingsRequestApiModel,
    ): SecurityPolicyApiModel = networkClient.request<SecurityPolicyApiModel>(ApiEndpoint.Post,
        path = HttpEndpoints.FallbackPath("securityPolicy"),
        queryParams = QueryParams(),
        pathParams = PathParams(),
        body = body
    ).value



    /**
     * Lists a person's blocked events. perPage becomes limit, sort's name becomes includes, filter
     * becomes startTime, and ascending picks the direction through timingLabel.
     */
    suspend fun fetchPersonSecurityEvents(
        personId: String,
        perPage: String,
        sort: ProtectionCategory,
        filter: String,
        ascending: Boolean
    ): List<SecurityEventApiModel> {
        val endpoint = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy/events")
        val queryParams = QueryParams(
            "limit" to perPage,
            "direction" to timingLabel(ascending),
            "includes" to sort.name,
            "startTime" to filter
        )
        val pathParams = PathParams("personId" to personId)

        // This builder sets the endpoint object directly instead of a URL string, and it reads
        // defaultHeaders as a property.
        val firstBuilder = NetworkRequest.Builder(ApiEndpoint.Get)
        firstBuilder.setEndpoint(endpoint)
        firstBuilder.queryParams(*queryParams.pairs)
        firstBuilder.pathParams(
            *pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray()
        )
        networkClient.defaultHeaders.forEach { firstBuilder.header(it) }
        val initialRequest = firstBuilder.build(
            networkClient.host,
            networkClient.defaultPathParameters,
            networkClient.defaultHeaders
        )

        var redirectCount = 0
        var currentRequest: NetworkRequest = initialRequest
        var result: List<SecurityEventApiModel>? = null
        // Declared without a value. The do-while body always runs at least once and assigns it, so
        // it is set before the return reads it.
        var responseHeaders: Map<String, List<String>>

        // Follows 301 and 307 redirects; gives up after five responses without a result
        do {
            // The client is selected from the first request, so every redirect hop keeps its
            // authentication choice.
            val clientForRequest = if (initialRequest.authenticated) {
                networkClient.authenticatedHttpClient
            } else {
                networkClient.httpClient
            }

            // A send failure closes the client and rethrows, which ends the call.
            val call = try {
                networkClient.execute(clientForRequest, currentRequest)
            } catch (exception: Throwable) {
                clientForRequest.close()
                throw exception
            }
            responseHeaders = call.headers.toMap()

            // An undecodable body becomes null, and the client is closed after decoding.
            val parsed = try {
                call.body<List<SecurityEventApiModel>?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                clientForRequest.close()
            }

            // A 301 with Location goes to withCloudEnvironment and a 307 with Location goes to
            // resolveRedirect. Otherwise the decoded body becomes result and currentRequest is
            // kept, so a null body sends the same request again.
            val status = call.status
            val location = call.headers[HttpHeaders.Location]
            currentRequest = when {
                status == HttpStatusCode.MovedPermanently && location != null ->
                    networkClient.withCloudEnvironment(currentRequest, location)
                status == HttpStatusCode.TemporaryRedirect && location != null ->
                    networkClient.resolveRedirect(currentRequest, location)
                else -> {
                    result = parsed
                    currentRequest
                }
            }

            // Every followed redirect and every response without a body raises this count.
            if (result == null) {
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // The count in the message is the number of followed redirects and responses that had no
        // body.
        if (result == null) {
            throw IllegalArgumentException("No valid response after $redirectCount redirects")
        }

        // Returns the list with the headers of the last response. Example: one 301 and then a 200
        // with events gives redirectCount 1.
        return ResultWrapper(result, responseHeaders).data
    }

    /**
     * Sends the location settings body with PUT to the policy path of the unassigned-device group,
     * and returns nothing to the caller.
     */
    suspend fun updateDeviceOwnerLocationSettings(
        body: UpdateLocationTorreNixSettingsRequestApiModel
    ) {
        val endpoint = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy")
        val queryParams = QueryParams()
        val pathParams = PathParams()

        val firstBuilder = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders.forEach { firstBuilder.header(it) }
        firstBuilder.setEndpoint(endpoint)
        firstBuilder.queryParams(*queryParams.pairs)
        firstBuilder.pathParams(
            *pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray()
        )
        // The settings object is set as the request body before build is called.
        firstBuilder.body(body)
        val initialRequest = firstBuilder.build(
            networkClient.host,
            networkClient.defaultPathParameters,
            networkClient.defaultHeaders
        )

        var redirectCount = 0
        var currentRequest: NetworkRequest = initialRequest
        // result is typed Unit?, so a decoded Unit counts as success and null counts as a failed
        // attempt.
        var result: Unit? = null
        var responseHeaders: Map<String, List<String>>

        // Follows 301 and 307 redirects; gives up after five responses without a result
        do {
            val clientForRequest = if (initialRequest.authenticated) {
                networkClient.authenticatedHttpClient
            } else {
                networkClient.httpClient
            }

            val call = try {
                networkClient.execute(clientForRequest, currentRequest)
            } catch (exception: Throwable) {
                clientForRequest.close()
                throw exception
            }
            responseHeaders = call.headers.toMap()

            // Decoding asks for Unit?. A NoTransformationFoundException leaves null, which counts
            // toward the limit.
            val parsed = try {
                call.body<Unit?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                clientForRequest.close()
            }

            val status = call.status
            val location = call.headers[HttpHeaders.Location]
            // Uses the same 301 and 307 resolvers as fetchPersonSecurityEvents. Any other status
            // sets result from the decoded body.
            currentRequest = when {
                status == HttpStatusCode.MovedPermanently && location != null ->
                    networkClient.withCloudEnvironment(currentRequest, location)
                status == HttpStatusCode.TemporaryRedirect && location != null ->
                    networkClient.resolveRedirect(currentRequest, location)
                else -> {
                    result = parsed
                    currentRequest
                }
            }

            if (result == null) {
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // The request fails once five responses have come back without a result.
        if (result == null) {
            throw IllegalArgumentException("No valid response after $redirectCount redirects")
        }

        ResultWrapper(result, responseHeaders)
    }



    /**
     * Opt-in is needed for typeOf(...).javaType, which the body decoding below uses.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun updatePersonSettings(
        personId: String,
        updateTorreNixSettingsRequestApiModel: UpdateTorreNixSettingsRequestApiModel,
    ): SecurityPolicy {
        // Caps how many followed redirects and responses without a decodable body are tolerated;
        // the fifth such response ends the loop with an exception.
        val maxRedirects = 5
        // PUTs the settings to the person's securityPolicy path, with personId paired to its
        // placeholder.
        val endpoint = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy")
        val pathParams = PathParams("personId" to personId)
        val queryParams = QueryParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.defaultHeaders().forEach {
            builder.addHeader(it)
        }
        builder.url("https://" + networkClient.host + '/' + endpoint.fullPath)
        builder.addQueryParams(*queryParams.params)
        // Path parameters without a value are sent as empty strings
        val pathPairs = pathParams.pairs.map { (key, value) -> key to (value ?: "") }.toTypedArray()
        builder.addPathParams(*pathPairs)
        // The body is set here as a property, whereas updateDeviceOwnerLocationSettings uses a
        // body(...) call.
        builder.body = updateTorreNixSettingsRequestApiModel
        val request = builder.build(networkClient.host, networkClient.defaultPathParameters, networkClient.defaultHeaders())

        var redirectCount = 0
        var finalResponse: SecurityPolicy? = null
        var currentRequest = request

        // Follows redirects until a body is accepted or too many responses came back without one
        while (true) {
            // The client type comes from request, the first request, so redirected requests keep
            // its refresh-token choice.
            val client = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // result here is the HTTP response. The decoded policy is kept in finalResponse.
            val result = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val headers = result.headers.toMap()

            // Uses a hand-built type description for a nullable SecurityPolicy. Undecodable bodies
            // become null, and the client is closed in finally.
            val body = try {
                val type = typeOf<SecurityPolicy?>()
                result.call.body(typeInfoImpl(type.javaType, SecurityPolicy::class, type)) as SecurityPolicy?
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            // Only HttpStatusCode.Found and HttpStatusCode.TemporaryRedirect follow a Location header, each through its own resolver; with
            // no Location, whatever body was decoded is kept.
            when (result.status) {
                HttpStatusCode.Found -> {
                    val location = result.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        finalResponse = body
                    }
                }

                HttpStatusCode.TemporaryRedirect -> {
                    val location = result.headers.get("Location")
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        finalResponse = body
                    }
                }

                else -> {
                    finalResponse = body
                }
            }

            // Counts every followed redirect and every response without a body.
            if (finalResponse == null) redirectCount++

            if (finalResponse == null && redirectCount < maxRedirects) continue

            // Example: five 302 responses with Location raise redirectCount to 5, skip the
            // continue and throw here.
            if (finalResponse == null) {
                throw IllegalArgumentException("No valid response after $redirectCount redirects")
            }
            // Returns the policy with the headers of the response that carried it.
            return ResultWrapper(finalResponse, headers).body
        }
    }




    /**
     * Builds a GET for the location's remote-connection policy and hands the loop to
     * fetchWithRedirects. The nullable return type comes from that helper, which throws rather
     * than returning null.
     */
    suspend fun locationRemoteAccessProtectionSecurityPolicy(): RemoteAccessProtectionPolicyApiModel? {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy/remoteConnections")
        val queryParams = QueryParams()
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { (key, value) -> key to (value ?: "") }.toTypedArray())
        networkClient.headers.forEach { builder.header(it) }
        val request = builder.build(networkClient.host, networkClient.defaultPathParameters, networkClient.headers)
        return fetchWithRedirects<RemoteAccessProtectionPolicyApiModel>(request)
    }

    /**
     * Lists location-wide events. The query keys come from the file's constants and the direction
     * from timingLabel; for example, isAscendingOrder false sends direction=after.
     */
    suspend fun locationSecurityEvents(
        limit: String,
        category: ProtectionCategory,
        startTime: String,
        isAscendingOrder: Boolean
    ): List<SecurityEventApiModel>? {
        val endpoint = HttpEndpoints.FallbackPath("securityPolicy/events")
        val queryParams = QueryParams(
            LIMIT_PARAM to limit,
            DIRECTION_PARAM to timingLabel(isAscendingOrder),
            INCLUDES_PARAM to category.name,
            START_TIME_PARAM to startTime
        )
        val pathParams = PathParams()
        val builder = NetworkRequest.Builder(ApiEndpoint.Get)
        builder.url("https://${networkClient.host}/${endpoint.fullPath}")
        builder.queryParams(*queryParams.params)
        builder.pathParams(*pathParams.asList().map { (key, value) -> key to (value ?: "") }.toTypedArray())
        networkClient.headers.forEach { builder.header(it) }
        val request = builder.build(networkClient.host, networkClient.defaultPathParameters, networkClient.headers)
        // The result is nullable only in its type, because fetchWithRedirects throws when no body
        // arrives.
        return fetchWithRedirects<List<SecurityEventApiModel>>(request)
    }

    // Follows Found / MovedPermanently redirects until a body arrives; followed redirects and
    // attempts without a body are counted.
    private suspend inline fun <reified T> fetchWithRedirects(initialRequest: NetworkRequest): T? {
        // Being inline with a reified T lets body<T?>() below decode into the caller's concrete
        // type, including the List element type for locationSecurityEvents.
        var response: T? = null
        var step = 0
        var nextRequest = initialRequest
        // headers has no initial value. The do-while runs once before the return reads it, so it
        // is always assigned by then.
        var headers: Map<String, List<String>>

        do {
            // The client is selected from initialRequest, not nextRequest, so every redirect hop
            // keeps the refresh-token setting of the first call.
            val httpClient = if (initialRequest.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            // A send failure closes the client and rethrows.
            val httpResponse = try {
                networkClient.httpResponse(httpClient, nextRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = httpResponse.headers.toMap()
            // An undecodable body yields null, and the client is closed after decoding either way.
            val body = try {
                httpResponse.call.body<T?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            // A 302 with Location uses resolveRedirect and a 301 with Location uses
            // withCloudEnvironment. A 307 is not followed here, and its decoded body is used.
            when (httpResponse.status) {
                HttpStatusCode.Found -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        nextRequest = networkClient.resolveRedirect(nextRequest, location)
                    } else {
                        response = body
                    }
                }
                HttpStatusCode.MovedPermanently -> {
                    val location = httpResponse.headers[HttpHeaders.Location]
                    if (location != null) {
                        nextRequest = networkClient.withCloudEnvironment(nextRequest, location)
                    } else {
                        response = body
                    }
                }
                else -> response = body
            }
            // Every followed redirect and every body-less attempt counts toward the limit; a body
            // only ends the loop when it was assigned to response.
            if (response == null) {
                step++
            }
        } while (response == null && step < MAX_REDIRECTS)
        // Throws IllegalArgumentException when every attempt, up to MAX_REDIRECTS of them, came
        // back without a result, so the declared nullable return is never null here.
        require(response != null) { "No valid response after $step redirects" }
        // Example: a 302 with Location, then a 200 with a body, gives step 1 and returns that body
        // with the 200's headers.
        return ResultWrapper(response, headers).body
    }

}

/**
 * Endpoint for the grouped summary used by personGroupedSecurityEvents. It has no placeholders.
 */
private const val GET_PERSON_GROUPED_SECURITY_EVENTS_URL =
    "securityPolicy/guard/personEventsSummary"
/**
 * Hourly-count endpoint for one person. Its {personId} placeholder matches the path parameter set
 * in personHourlySecurityEvents.
 */
private const val GET_PERSON_HOURLY_SECURITY_EVENTS_URL =
    "persons/{personId}/securityPolicy/hourlyBlockedCounts"

/**
 * This caps the loop iterations that followed a redirect or whose body was null. At 5 such
 * iterations the loop stops trying.
 */
private const val MAX_REDIRECTS = 5

/**
 * Query keys used only by locationSecurityEvents. The other event-list methods write the same
 * strings inline.
 */
private const val LIMIT_PARAM = "limit"
private const val DIRECTION_PARAM = "direction"
private const val INCLUDES_PARAM = "includes"
private const val START_TIME_PARAM = "startTime"
